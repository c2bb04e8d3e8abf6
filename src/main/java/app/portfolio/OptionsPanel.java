package app.portfolio;

import java.awt.FlowLayout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import ji18n.Language;

import jutils.ToggleMenuItem;

/**
 * The portfolio view's options menu; its item switches the display option.
 */
public class OptionsPanel extends JPanel {
    public OptionsPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        final JMenu menu = new JMenu(Language.translate("Options"));
        menu.add(new ToggleMenuItem(new ToggleAction(this, Language.translate("Display_Option"))));
        final JMenuBar bar = new JMenuBar();
        bar.add(menu);
        add(bar);
    }
}
