package jaccount.trades;

import feature.activitymonitor.ui.ExecReportListener;

import javax.swing.JPanel;

import jclient.ClientApp;

/**
 * Hands out the trades header panels and connects execution report listeners to the execution
 * store.
 */
public final class TradesRegistry {
    public static JPanel createPanel() {
        return new JPanel();
    }

    public static void releasePanel(JPanel panel) {
        panel.removeAll();
    }

    public static void register(ExecReportListener listener) {
        ClientApp.getInstance().getExecutionStore().addListener(listener);
    }
}
