package portfolio.model;

import app.portfolio.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What moves from one source account into the target model: positions and currency amounts.
 */
class AccountTransfer {
    final String account;
    final String targetName;
    final List positions = new ArrayList();
    final List currencyTransfers = new ArrayList();

    AccountTransfer(String account, String targetName) {
        this.account = account;
        this.targetName = targetName;
    }

    void addPosition(Position position) {
        this.positions.add(position);
    }

    void addCurrencyTransfer(CurrencyTransfer transfer) {
        this.currencyTransfers.add(transfer);
    }

    /** @return the source account's value in its base currency */
    double getBaseValue() {
        return PositionsTransferWizard.clientInstance().getSession().getBaseValue(this.account);
    }

    /**
     * @return the instruments this transfer trades that the previous transfer does not
     */
    Collection collectSelections(AccountTransfer previous) {
        final Set selections = instruments();
        if (previous != null) {
            selections.removeAll(previous.instruments());
        }
        return selections;
    }

    private Set instruments() {
        final Set result = new LinkedHashSet();
        for (Object position : this.positions) {
            result.add(((Position) position).getOrderInfo());
        }
        for (Object transfer : this.currencyTransfers) {
            result.add(PositionsTransferWizard.clientInstance().getSession().getCurrencyOrderInfo(((CurrencyTransfer) transfer).currency));
        }
        return result;
    }
}
