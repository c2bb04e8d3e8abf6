package trader.tab;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import trader.action.ConfigAction;

/**
 * The controls and configuration actions that a tab offers in its window's header.
 */
public class TabSettings {
    private final JPanel m_bar = new JPanel(new FlowLayout(FlowLayout.LEFT));

    public void addControl(JComponent control) {
        m_bar.add(control);
    }

    public void addAction(ConfigAction action) {
        m_bar.add(new JButton(action));
    }

    public JPanel getBar() {
        return m_bar;
    }

    public void clear() {
        m_bar.removeAll();
    }
}
