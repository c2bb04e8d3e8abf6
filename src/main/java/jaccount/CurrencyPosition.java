package jaccount;

import jaccount.def.AccountSpec;

/**
 * An account's balance in one currency.
 */
public class CurrencyPosition {
    private final AccountSpec account;
    private final String currency;
    private final double balance;
    private final double exchangeRate;
    private final boolean tradable;

    /**
     * @param exchangeRate the value of one unit in the account's base currency
     * @param tradable whether the currency can be traded against the base currency
     */
    public CurrencyPosition(AccountSpec account, String currency, double balance, double exchangeRate, boolean tradable) {
        this.account = account;
        this.currency = currency;
        this.balance = balance;
        this.exchangeRate = exchangeRate;
        this.tradable = tradable;
    }

    public AccountSpec getAccount() {
        return account;
    }

    public String getCurrency() {
        return currency;
    }

    public double getBalance() {
        return balance;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public boolean isTradable() {
        return tradable;
    }
}
