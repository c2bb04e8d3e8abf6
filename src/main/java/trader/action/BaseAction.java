package trader.action;

import javax.swing.AbstractAction;

/**
 * A named user action.
 */
public abstract class BaseAction extends AbstractAction {
    protected BaseAction(String name) {
        super(name);
    }
}
