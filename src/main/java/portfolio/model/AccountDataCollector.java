package portfolio.model;

import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;

import java.util.List;

/**
 * Gathers the data an {@link AccountLoadTracker} receives for one account.
 */
interface AccountDataCollector {
    AccountSpec getAccount();

    Object getRequestId();

    void addPositions(List positions);

    void addCurrencyPosition(CurrencyPosition position);

    void onDataCompleted();
}
