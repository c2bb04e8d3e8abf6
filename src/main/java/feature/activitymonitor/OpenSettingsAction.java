/*
 * Toolbar button action that opens the configuration dialog at the activity monitor's settings
 * node. The node name comes from the host, or from the activity monitor tag name when the host
 * gives none. The node is looked up under the configuration key, the configurator is reset, and it
 * is then opened at that node's path.
 */
package feature.activitymonitor;

import feature.configure.ConfigNode;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jclient.SettingsContext;

import jutils.NumberUtils;

import trader.action.ButtonAction;
import trader.common.tag.Tags;
import trader.configuration.data.AbstractConfiguration;

class OpenSettingsAction extends ButtonAction {
    private final ActivityMonitorHost context;
    
    OpenSettingsAction(ActivityMonitorHost context) {
        this.context = context;
    }
    
	public void actionPerformed(ActionEvent e) {
        String name = context.getSettingsNodeName();
        if (name == null) {
            name = Tags.ACTIVITY_MONITOR.getName();
        }
        ConfigNode node = 
            AbstractConfiguration.getInstance().getConfigurator().findNode(Tags.CONFIGURATION.getKey(), name);
        if (node != null) {
            AbstractConfiguration.getInstance().getConfigurator().reset();
            AbstractConfiguration.getInstance().getConfigurator().open(node.getPath(), SettingsContext.getCurrent());
        } else {
            // When the node is missing, nothing opens and an error is logged. The message names
            // the default tag even when the host supplied another name.
            StringBuilder builder = new StringBuilder("Can't open settings, since config node ");
            builder.append(Tags.CONFIGURATION.getName()).append("->");
            builder.append(Tags.ACTIVITY_MONITOR.getName());
            builder.append(" wasn't found.");
            NumberUtils.logError(builder.toString());
        }
    }

	@Override
	public JButton createButton() {
        JButton button = super.createButton();
        button.setToolTipText(Tags.ACTIVITY_MONITOR.getName());
        return button;
    }
}
