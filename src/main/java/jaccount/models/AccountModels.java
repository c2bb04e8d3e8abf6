package jaccount.models;

import feature.configure.AccountEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts whose positions can be moved into the models of the master account.
 */
public class AccountModels {
    private final List accounts = new ArrayList();

    public void add(AccountEntry entry) {
        accounts.add(entry);
    }

    /** @return the entries of the accounts, in the server's order */
    public List getAccounts() {
        return new ArrayList(accounts);
    }
}
