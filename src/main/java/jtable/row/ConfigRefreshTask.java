package jtable.row;

/**
 * Repaints the controller's table once the configuration change has been applied.
 */
class ConfigRefreshTask implements Runnable {
    final ConfigListener listener;

    ConfigRefreshTask(ConfigListener listener) {
        this.listener = listener;
    }

    public void run() {
        ColumnVisibilityController.getOwner(listener.owner).fireTableDataChanged();
    }
}
