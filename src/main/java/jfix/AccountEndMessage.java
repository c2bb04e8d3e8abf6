package jfix;

import jaccount.def.AccountSpec;

/**
 * Tells that the server has sent all data of an account.
 */
public class AccountEndMessage {
    private final AccountSpec account;

    public AccountEndMessage(AccountSpec account) {
        this.account = account;
    }

    public AccountSpec getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "AccountEnd[" + account + "]";
    }
}
