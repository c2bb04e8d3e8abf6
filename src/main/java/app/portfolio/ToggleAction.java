/*
 * Copies the selected state of the toggle menu item that fired the action into the display option
 * setting, then announces that display settings changed. The event source must be a
 * ToggleMenuItem, or the cast fails.
 */
package app.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ClientApp;

import jutils.ToggleMenuItem;

class ToggleAction extends AbstractAction {
    final OptionsPanel owner;

    ToggleAction(OptionsPanel newOwner, String text) {
        super(text);
        this.owner = newOwner;
    }

    public void actionPerformed(ActionEvent event) {
        final ToggleMenuItem button = (ToggleMenuItem) event.getSource();
        ClientApp.getInstance().getSettings().getDisplaySettings().setOptionEnabled(button.isSelected());
        ClientApp.getInstance().fireConfigurationChanged("Configuration#Display#Settings");
    }
}
