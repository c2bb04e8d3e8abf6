/*
 * Calculates one order's delta from that order's own model: getModels returns a one-element array
 * holding it. start schedules a recalc, subscribes quotes and attaches the model listener once the
 * model is ready.
 */
package jalrorio.delta;

import jclient.OrderInfo;

public class SimpleDeltaCalculator extends DeltaCalculator {
    private final OrderInfo[] models;

    public SimpleDeltaCalculator(OrderInfo underlying, DeltaLogger logger) {
        super(underlying, logger);
        models = new OrderInfo[]{underlying};
    }

    @Override
    protected OrderInfo[] getModels() {
        return models;
    }

    @Override
    public void start() {
        scheduleRecalc();
        OrderInfo underlying = getUnderlying();
        underlying.subscribeQuotes(getQuoteListener());
        underlying.whenModelReady(new PacedSimpleListener(this));
    }
}
