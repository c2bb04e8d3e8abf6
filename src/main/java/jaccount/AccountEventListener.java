package jaccount;

import jfix.AccountEndMessage;

/**
 * Hears the server's account events.
 */
public interface AccountEventListener {
    void queueAccountEnd(AccountEndMessage message);
}
