/*
 * Order listener that triggers a portfolio summary update on each order change, whichever order
 * changed.
 */
package feature.activitymonitor.ui;

import jclient.OrderInfo;
import jclient.OrderListener;

class TableUpdateListener implements OrderListener {
   private final PortfolioPanel panel;

   TableUpdateListener(PortfolioPanel panel) {
      this.panel = panel;
   }

   public void orderChanged(OrderInfo order) {
      PortfolioPanel.triggerUpdate(panel);
   }
}
