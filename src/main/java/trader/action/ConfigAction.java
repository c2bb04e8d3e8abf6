package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jclient.ApplicationMode;

/**
 * A configuration entry of a settings section; the configuration pages are not part of this program.
 */
public class ConfigAction extends AbstractAction {
    private final String m_section;

    public ConfigAction(String section, String label, ApplicationMode mode) {
        super(label);
        m_section = section;
    }

    public void actionPerformed(ActionEvent e) {
        jclient.action.ui2menu.ViewItems.notInProgram(m_section + ": " + getValue(NAME));
    }
}
