package trader.cm;

import jaccount.AccountListener;
import jaccount.def.AccountSpec;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ListenerSet;

/**
 * The client's accounts: the primary account of the session and the current one, with the
 * positions the server has sent for each.
 */
public class AccountManager {
    private final String m_primaryAccount;
    private final AccountSpec m_currentAccountSpec;
    private final Collection m_primaryPositions = new CopyOnWriteArrayList();
    private final Collection m_currentPositions = new CopyOnWriteArrayList();
    private final Collection m_listeners = new ListenerSet();

    public AccountManager(String primaryAccount) {
        m_primaryAccount = primaryAccount;
        m_currentAccountSpec = new AccountSpec(primaryAccount, null);
    }

    public String getPrimaryAccount() {
        return m_primaryAccount;
    }

    public AccountSpec getCurrentAccountSpec() {
        return m_currentAccountSpec;
    }

    public Collection getPrimaryPositions() {
        return m_primaryPositions;
    }

    public Collection getCurrentPositions() {
        return m_currentPositions;
    }

    /** Kept for the views that follow the current account; it stays the primary account here. */
    public void addAccountListener(AccountListener listener) {
        m_listeners.add(listener);
    }

    public void removeAccountListener(AccountListener listener) {
        m_listeners.remove(listener);
    }
}
