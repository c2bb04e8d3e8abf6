package portfolio.model;

/**
 * Told whether all orders of a transfer could be created.
 */
interface TransferCallback {
    void onTransferCompleted();

    void onTransferFailed();
}
