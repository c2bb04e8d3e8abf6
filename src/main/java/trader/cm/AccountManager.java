package trader.cm;

import jaccount.AccountListener;
import jaccount.def.AccountSpec;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ListenerSet;

/**
 * The client's accounts: the primary account of the session and the current one, with the
 * positions the server has sent for each.
 */
public class AccountManager {
    private final String m_primaryAccount;
    private AccountSpec m_currentAccountSpec;
    private final Collection m_primaryPositions = new CopyOnWriteArrayList();
    private final Collection m_currentPositions = new CopyOnWriteArrayList();
    private final ListenerSet m_listeners = new ListenerSet();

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

    /** Makes the account the current one and tells the listeners; the current one changes nothing. */
    public void setCurrentAccountSpec(AccountSpec spec) {
        if (spec.equals(m_currentAccountSpec)) {
            return;
        }
        m_currentAccountSpec = spec;
        m_currentPositions.clear();
        for (Iterator i = m_listeners.snapshotIterator(); i.hasNext();) {
            ((AccountListener) i.next()).accountChanged(spec);
        }
    }

    /** The listener hears each change of the current account. */
    public void addAccountListener(AccountListener listener) {
        m_listeners.add(listener);
    }

    public void removeAccountListener(AccountListener listener) {
        m_listeners.remove(listener);
    }
}
