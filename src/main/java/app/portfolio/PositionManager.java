package app.portfolio;

import jaccount.PortfolioType;
import jaccount.def.AccountSpec;

import java.util.List;

/**
 * The client's position book: the portfolio of the current account, fed by the session.
 */
public class PositionManager extends Portfolio {
    public PositionManager(AccountSpec accountSpec) {
        super(PortfolioType.ACCOUNT);
        setAccountSpec(this, accountSpec);
    }

    /** Follows another account: the book is emptied and then takes that account's positions. */
    public void setAccount(AccountSpec accountSpec) {
        refreshPositions();
        setAccountSpec(this, accountSpec);
    }

    public void addListener(AccountListener listener) {
        addAccountListener(listener);
    }

    public void removeListener(AccountListener listener) {
        removeAccountListener(listener);
    }

    public List getPositions() {
        return getAllPositions();
    }
}
