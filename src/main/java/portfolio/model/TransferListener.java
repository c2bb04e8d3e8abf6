/*
 * Callback for a transfer's outcome: on success it transmits the owner's pending orders, and on
 * failure it cancels the transfer.
 */
package portfolio.model;

import java.util.LinkedList;

import jclient.OrderContext;

import trader.order.OrderAction;
import trader.order.OrderManager;

class TransferListener implements TransferCallback {
    final TransferExecutor owner;

    TransferListener(TransferExecutor owner) {
        this.owner = owner;
    }

    public void onTransferCompleted() {
        int sf = PositionsTransferWizard.skipFlag;
        OrderManager om = TransferExecutor.getOrderManager();

        for (OrderContext ctx : (LinkedList<OrderContext>) TransferExecutor.getPendingOrders(this.owner)) {
            if (sf != 0) {
                return;
            }

            // Contexts with no order, or already transmitted, are skipped. The list is cleared
            // afterwards, so a second completion call transmits nothing again.
            if ((sf != 0 || ctx.getOrder() != null) && !ctx.isTransmitted()) {
                om.submit(ctx, OrderAction.TRANSMIT);
            }

            if (sf != 0) {
                break;
            }
        }

        TransferExecutor.getPendingOrders(this.owner).clear();
    }

    public void onTransferFailed() {
        this.owner.cancelTransfer();
    }
}
