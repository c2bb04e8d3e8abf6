/*
 * Builds a one-menu bar whose single toggle item starts checked when the display settings have the
 * option enabled; toggling goes through ToggleAction, which is given this panel.
 */
package app.portfolio;

import java.awt.FlowLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import ji18n.Language;

import jclient.ClientApp;

import jutils.ToggleMenuItem;

/**
 * The portfolio view's options menu; its item shows and switches the display option.
 */
public class OptionsPanel extends JPanel {
    public OptionsPanel() {
        // Zero gaps keep the menu bar flush with the panel's edges.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        final JMenu menu = new JMenu(Language.translate("Options"));
        final ToggleMenuItem option = new ToggleMenuItem(new ToggleAction(this, Language.translate("Display_Option")));
        option.setSelected(ClientApp.getInstance().getSettings().getDisplaySettings().isOptionEnabled());
        menu.add(option);
        final JMenuBar bar = new JMenuBar();
        bar.add(menu);
        add(bar);
    }
}
