package jfix;

import jaccount.def.AccountSpec;

/**
 * Asks the server to start or stop sending an account's data.
 */
public class AccountSubscription {
    private final AccountSpec account;
    private boolean subscribe;

    public AccountSubscription(boolean subscribe, AccountSpec account) {
        this.subscribe = subscribe;
        this.account = account;
    }

    public AccountSpec getAccount() {
        return account;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
