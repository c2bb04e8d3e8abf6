package app.portfolio;

import jaccount.def.AccountSpec;

import java.util.List;

import jfix.CurrencyPositionsMessage;

/**
 * Hears the data of an account other than the portfolio's own: positions are announced, then
 * delivered once they are complete; currency balances come from the session.
 */
public interface AccountListener {
    void requestPositions(AccountSpec accountSpec);

    void queuePositions(List positions);

    void queueCurrencyPositions(CurrencyPositionsMessage message);
}
