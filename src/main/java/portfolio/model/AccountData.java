/*
 * Holds one account with position and currency-position lists that start empty. The getters return
 * these live lists rather than copies, so anything a caller adds shows up here.
 */
package portfolio.model;

import jaccount.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One account's positions and currency balances as loaded for the wizard.
 */
class AccountData {
    final AccountSpec account;
    final List positions = new ArrayList();
    final List currencyPositions = new ArrayList();

    AccountData(AccountSpec account) {
        this.account = account;
    }

    public AccountSpec getAccount() {
        return this.account;
    }

    public Collection getPositions() {
        return this.positions;
    }

    public Collection getCurrencyPositions() {
        return this.currencyPositions;
    }
}
