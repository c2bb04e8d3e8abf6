/*
 * Settings page for the trades table layout, registered under the trades-layout tag in its owner
 * group for financial-data mode. Each time its component is built, it lists one check box per
 * report column. Each box starts from the config's shown state for that column, and each click
 * writes the box's new state back to the config.
 */
package feature.activitymonitor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.ApplicationMode;

import belvalio.IContentProvider;

import jexec.ReportModel;

import trader.common.tag.Tags;
import trader.configuration.data.ConfigGroup;
import trader.configuration.data.ConfigSection;

/**
 * The Trades layout settings page: one box per column of the trades table, ticked while the column
 * is shown.
 */
public class TradesLayoutSettings extends ConfigSection {
    private final ActivityMonitorConfig config;

    public TradesLayoutSettings(ConfigGroup owner, ActivityMonitorConfig config) {
        super(Tags.TRADES_LAYOUT, owner, ApplicationMode.FINANCIAL_DATA);
        this.config = config;
    }

    @Override
    public JComponent createComponent(IContentProvider root) {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (int i = 0; i < ReportModel.COLUMNS.length; i++) {
            // The initial tick is read from the config at build time, so a freshly built page
            // reflects the stored layout.
            final JCheckBox box = new JCheckBox(ReportModel.COLUMNS[i], config.isTradesColumnShown(ReportModel.COLUMNS[i]));
            box.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The box label is the column name, so it also serves as the key into the
                    // config.
                    config.setTradesColumnShown(box.getText(), box.isSelected());
                }
            });
            panel.add(box);
        }
        return panel;
    }
}
