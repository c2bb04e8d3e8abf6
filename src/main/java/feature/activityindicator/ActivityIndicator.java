package feature.activityindicator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Title-bar mark that shows new order activity since the Activity Monitor was last looked at:
 * refresh() marks new activity, reset() clears it, on every indicator.
 */
public class ActivityIndicator extends JLabel {
    private static final List<ActivityIndicator> s_indicators = new CopyOnWriteArrayList<>();
    private static volatile int s_count;

    public ActivityIndicator() {
        s_indicators.add(this);
        update();
    }

    public static void refresh() {
        s_count++;
        updateAll();
    }

    public static void reset() {
        s_count = 0;
        updateAll();
    }

    private static void updateAll() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (ActivityIndicator indicator : s_indicators) {
                    indicator.update();
                }
            }
        });
    }

    private void update() {
        setText(s_count == 0 ? "" : "\u25CF " + s_count);
        setToolTipText(s_count == 0 ? null : s_count + " new order update(s)");
    }
}
