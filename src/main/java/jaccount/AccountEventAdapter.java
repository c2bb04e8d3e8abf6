package jaccount;

import jfix.AccountEndMessage;

/**
 * An account event listener that ignores every event; subclasses override what they need.
 */
public class AccountEventAdapter implements AccountEventListener {
    public void queueAccountEnd(AccountEndMessage message) {
    }
}
