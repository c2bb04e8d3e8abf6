package jtscomponents;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * A flat combo look without a border, for tool bars.
 */
public class BladeComboUI extends BasicComboBoxUI {
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setBorder(BorderFactory.createEmptyBorder());
    }
}
