package feature.configure;

/**
 * One account as the configuration lists it.
 */
public class AccountEntry {
    private final String accountId;

    public AccountEntry(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public String toString() {
        return accountId;
    }
}
