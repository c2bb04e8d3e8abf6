/*
 * Receives the answers to ModelDeltaCalculator's per-leg order lookups. It registers each returned
 * order with the calculator and passes lookup errors to onModelError.
 */
package jalrorio.delta;

import jclient.OrderInfo;

import trader.common.data.OrderDataCallback;

class ModelDataHandler implements OrderDataCallback {
    final ModelDeltaCalculator owner;

    ModelDataHandler(ModelDeltaCalculator owner) {
        this.owner = owner;
    }

    public void onOrder(OrderInfo order) {
        ModelDeltaCalculator.registerModelFor(owner, order);
    }

    public void onError(String error) {
        owner.onModelError(error);
    }
}
