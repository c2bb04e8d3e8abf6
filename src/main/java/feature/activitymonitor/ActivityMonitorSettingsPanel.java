/*
 * A single checkbox, preselected from the config, writes each click straight back through
 * setFitColumns, which refreshes the config's listeners.
 */
package feature.activitymonitor;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The Activity Monitor settings page: whether the tables fit their columns to the window.
 */
class ActivityMonitorSettingsPanel extends JPanel {
    final JCheckBox fitColumns = new JCheckBox("Fit columns to window");

    /**
     * config is final so the anonymous listener can capture it.
     */
    ActivityMonitorSettingsPanel(ActivityMonitorSettings settings, final ActivityMonitorConfig config) {
        super(new FlowLayout(FlowLayout.LEFT));
        fitColumns.setSelected(config.isFitColumns());
        fitColumns.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                config.setFitColumns(fitColumns.isSelected());
            }
        });
        add(fitColumns);
    }
}
