/*
 * Runnable queued by PortfolioPanel.onAccountChanged. It reads the client's current account and,
 * with toggle at zero, returns early if that equals the account the panel last stored. Otherwise
 * it stores the new account, schedules the panel's refresh task and reloads the table holder.
 */
package feature.activitymonitor.ui;

import jaccount.def.AccountSpec;

import jutils.NumberUtils;

class PortfolioAccountUpdater implements Runnable {
   final PortfolioPanel panel;
   PortfolioAccountUpdater(PortfolioPanel panel) { this.panel = panel; }
   
   public void run() {
      AccountSpec spec = ActivityMonitorPanel.getClient().getCurrentAccount();
      if ( ActivityMonitorPanel.toggle == 0 ) {
         if ( NumberUtils.equal(PortfolioPanel.getAccount(panel),spec)) return;
         PortfolioPanel.setAccount(panel, spec);
      }
      PortfolioPanel.triggerUpdate(panel);
      PortfolioPanel.getPanel(panel).reload();
   }
}
