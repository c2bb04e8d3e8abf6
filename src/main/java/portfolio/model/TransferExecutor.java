/*
 * Each order first asks the order manager for a price. The listener created for that request
 * carries the shared options, whose callbacks report each placed or failed order back here. Placed
 * orders gather in pendingOrders until their count reaches expected, and then the callback hears
 * of completion. cancelTransfer cancels the orders gathered so far and flags any later arrivals
 * for cancellation.
 */
package portfolio.model;

import app.portfolio.Position;

import jaccount.def.AccountSpec;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Set;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jutils.NumberUtils;

import trader.order.OrderAction;
import trader.order.OrderManager;
import trader.order.OrderOptions;

/**
 * Places the orders of a transfer: for every position and currency amount, one order that takes it
 * out of the source account and one that puts it into the target model of the master account. The
 * orders are only transmitted once all of them are placed.
 */
class TransferExecutor {
    private static int s_counter;
    /**
     * Ids count up from 1 across all executors created and only label log lines.
     */
    private final int id = ++s_counter;
    private final Set selections;
    private final Collection transfers;
    private final LinkedList pendingOrders = new LinkedList();
    private final TransferCallback callback = new TransferListener(this);
    private final OrderOptions options = new OrderOptions() {
        @Override
        public void orderPlaced(OrderContext context) {
            onOrderPlaced(context);
        }

        @Override
        public void orderFailed(OrderInfo info) {
            log(TransferExecutor.this, "Order for %s failed", new Object[] {describe(info)});
            callback.onTransferFailed();
        }
    };
    private int expected;
    private boolean cancelled;

    TransferExecutor(Set selections, Collection transfers) {
        this.selections = selections;
        this.transfers = transfers;
    }

    void execute() {
        final ClientApp client = ClientApp.getInstance();
        for (Object info : this.selections) {
            // Market data for every selected instrument is subscribed before any price request
            // goes out.
            client.getMarketDataManager().subscribe(((OrderInfo) info).getConId());
        }
        final String master = client.getSession().getMasterAccount();
        for (Object o : this.transfers) {
            final AccountTransfer transfer = (AccountTransfer) o;
            final AccountSpec source = new AccountSpec(transfer.account, null);
            // The target is the master account under the transfer's model name, while the source
            // spec has no model.
            final AccountSpec model = new AccountSpec(master, transfer.targetName);
            for (Object p : transfer.positions) {
                final Position position = (Position) p;
                move(position.getOrderInfo(), position.getQuantity(), source, model);
            }
            for (Object c : transfer.currencyTransfers) {
                final CurrencyTransfer currency = (CurrencyTransfer) c;
                // Math.rint rounds the currency amount to the nearest whole unit, with ties going
                // to even: 1234.5 becomes 1234 and 1235.5 becomes 1236.
                move(client.getSession().getCurrencyOrderInfo(currency.currency), Math.rint(currency.amount), source, model);
            }
        }
        log(this, "Placing %s orders", new Object[] {Integer.valueOf(this.expected)});
    }

    private void move(OrderInfo info, double quantity, AccountSpec source, AccountSpec target) {
        // The sign picks the sides: 100 sells 100 from the source and buys 100 into the model,
        // while -50 buys 50 in the source and sells 50 in the model. Zero takes the second branch
        // with a quantity of 0.
        final String out = quantity > 0 ? "SELL" : "BUY";
        final String in = quantity > 0 ? "BUY" : "SELL";
        request(info, new OrderCreator(out, Math.abs(quantity), source));
        request(info, new OrderCreator(in, Math.abs(quantity), target));
    }

    private void request(OrderInfo info, OrderCreator creator) {
        // Each move adds two to expected, so 3 positions and 1 currency amount give 8.
        this.expected++;
        getOrderManager().requestPrice(info, new OrderPriceListener(this, creator, info, this.options));
    }

    void onOrderPlaced(OrderContext context) {
        // Once the transfer is cancelled, any order that still arrives is cancelled at once
        // instead of being kept.
        if (this.cancelled) {
            getOrderManager().submit(context, OrderAction.CANCEL);
            return;
        }
        this.pendingOrders.add(context);
        // Completion is reported when the number of kept orders equals expected.
        if (this.pendingOrders.size() == this.expected) {
            this.callback.onTransferCompleted();
        }
    }

    /** Discards every order placed so far and every order still to come. */
    void cancelTransfer() {
        this.cancelled = true;
        for (Object context : this.pendingOrders) {
            getOrderManager().submit((OrderContext) context, OrderAction.CANCEL);
        }
        // The flag stays set after the list is cleared, so onOrderPlaced never reports completion
        // for this executor again.
        this.pendingOrders.clear();
    }

    static OrderManager getOrderManager() {
        return ClientApp.getInstance().getOrderManager();
    }

    static void log(TransferExecutor executor, String format, Object[] args) {
        NumberUtils.log("transfer " + executor.id + ": " + String.format(format, args));
    }

    static Object describe(OrderInfo info) {
        // String.valueOf turns a null info into the text null instead of throwing.
        return String.valueOf(info);
    }

    static void createOrder(OrderInfo info, OrderCreator creator, OrderOptions options) {
        // The order is created on the client's thread through OrderCreationTask, not on the
        // caller's thread.
        ClientApp.getInstance().invoke(new OrderCreationTask(info, creator, options));
    }

    static LinkedList getPendingOrders(TransferExecutor executor) {
        // Returns the live list, so any change made through it is seen by onOrderPlaced and
        // cancelTransfer.
        return executor.pendingOrders;
    }
}
