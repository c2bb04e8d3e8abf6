package app.portfolio;

import java.util.ArrayList;

import trader.common.data.DataCallback;

/**
 * Collects the answers for a batch of another account; the last one hands the list to the account
 * listeners.
 */
class BatchPositionCallback implements DataCallback {
    final Portfolio portfolio;
    final Position position;
    final ArrayList results;
    final int total;

    BatchPositionCallback(Portfolio portfolio, Position position, ArrayList results, int total) {
        this.portfolio = portfolio;
        this.position = position;
        this.results = results;
        this.total = total;
    }

    public void onData(double marketPrice) {
        position.setMarketPrice(marketPrice);
        Portfolio.collectPositionOf(portfolio, results, position, total);
    }
}
