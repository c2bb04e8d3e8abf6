package portfolio.model;

import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;

import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * Loads one account's data for the wizard and puts itself on the queue once it is complete.
 */
class AccountDataRequest extends AccountData implements AccountDataCollector {
    private final int requestId;
    private final BlockingQueue queue;

    AccountDataRequest(PositionsTransferWizard wizard, AccountSpec account, int requestId, BlockingQueue queue) {
        super(account);
        this.requestId = requestId;
        this.queue = queue;
    }

    /** Subscribes to the account on the client's thread; the answers arrive there too. */
    void start() {
        PositionsTransferWizard.clientInstance().invoke(new Runnable() {
            public void run() {
                new AccountLoadTracker(AccountDataRequest.this);
            }
        });
    }

    public Object getRequestId() {
        return Integer.valueOf(this.requestId);
    }

    public void addPositions(List positions) {
        this.positions.addAll(positions);
    }

    public void addCurrencyPosition(CurrencyPosition position) {
        this.currencyPositions.add(position);
    }

    public void onDataCompleted() {
        this.queue.add(this);
    }
}
