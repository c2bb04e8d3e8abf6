package trader.action;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * An action shown as a small button.
 */
public abstract class ButtonAction extends AbstractAction {
    public JButton createButton() {
        JButton button = new JButton(this);
        button.setText("...");
        return button;
    }
}
