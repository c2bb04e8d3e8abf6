/*
 * Carries the currency balances of one account as an untyped list, read by index.
 */
package jfix;

import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;

import java.util.List;

/**
 * The currency balances of one account.
 */
public class CurrencyPositionsMessage {
    private final AccountSpec account;
    private final List positions;

    public CurrencyPositionsMessage(AccountSpec account, List positions) {
        this.account = account;
        // The list is kept as passed, not copied, so changes made by the sender show through size
        // and get.
        this.positions = positions;
    }

    public AccountSpec getAccount() {
        return account;
    }

    public int size() {
        return positions.size();
    }

    public CurrencyPosition get(int index) {
        // Each element must be a CurrencyPosition; any other type fails here with a
        // ClassCastException.
        return (CurrencyPosition) positions.get(index);
    }
}
