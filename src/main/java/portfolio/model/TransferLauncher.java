package portfolio.model;

import java.util.Map;
import java.util.Set;

/**
 * Starts the transfer that the wizard's finish step has built.
 */
class TransferLauncher implements Runnable {
    final Set selections;
    final Map accounts;

    TransferLauncher(PositionsTransferWizard wizard, Set selections, Map accounts) {
        this.selections = selections;
        this.accounts = accounts;
    }

    public void run() {
        new TransferExecutor(this.selections, this.accounts.values()).execute();
    }
}
