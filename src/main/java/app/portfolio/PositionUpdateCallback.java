package app.portfolio;

import trader.common.data.DataCallback;

/**
 * Applies the answer for a position of the portfolio's own accounts.
 */
class PositionUpdateCallback implements DataCallback {
    final Portfolio portfolio;
    final Position position;

    PositionUpdateCallback(Portfolio portfolio, Position position) {
        this.portfolio = portfolio;
        this.position = position;
    }

    public void onData(double marketPrice) {
        position.setMarketPrice(marketPrice);
        Portfolio.onPositionChangedOf(portfolio, position);
    }
}
