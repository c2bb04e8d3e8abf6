/*
 * Starts the calculators for one order when the client app runs this task. A combo order gets a
 * ModelDeltaCalculator, plus a SimpleDeltaCalculator when instanceCount is nonzero. A plain order
 * gets only a SimpleDeltaCalculator.
 */
package jalrorio.delta;

import jclient.OrderInfo;

class DeltaTask implements Runnable {
    final DeltaDispatcher owner;
    final OrderInfo underlying;
    final DeltaLogger logger;

    DeltaTask(DeltaDispatcher owner, OrderInfo underlying, DeltaLogger logger) {
        this.owner = owner;
        this.underlying = underlying;
        this.logger = logger;
    }

    public void run() {
        if (underlying.isCombo()) {
            new ModelDeltaCalculator(underlying, logger).start();
            if (DeltaCalculator.instanceCount == 0) {
                return;
            }
        }
        new SimpleDeltaCalculator(underlying, logger).start();
    }
}
