package jaccount;

import jaccount.def.AccountSpec;

/**
 * Hears that the current account changed.
 */
public interface AccountListener {
    void accountChanged(AccountSpec account);
}
