/*
 * Runnable that fetches the Portfolio panel's sparse summary layout and refreshes it. While no
 * layout exists yet, running it does nothing.
 */
package feature.activitymonitor.ui;

import jtscomponents.table.sparse.SparseTableLayoutModel;

/**
 * Refreshes the portfolio summary once it is built.
 */
class TableRefreshTask implements Runnable {
   private final PortfolioPanel panel;

   TableRefreshTask(PortfolioPanel panel) {
      this.panel = panel;
   }

   public void run() {
      SparseTableLayoutModel summary = PortfolioPanel.getSparseLayout(panel);
      if (summary != null) {
         summary.refresh();
      }
   }
}
