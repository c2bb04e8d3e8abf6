/*
 * Account listener that forwards each account change to the Portfolio panel's onAccountChanged,
 * without using the account passed in.
 */
package feature.activitymonitor.ui;

import jaccount.AccountListener;
import jaccount.def.AccountSpec;

class PortfolioListenerAdapter implements AccountListener {
   private final PortfolioPanel panel;

   PortfolioListenerAdapter(PortfolioPanel panel) {
      this.panel = panel;
   }

   public void accountChanged(AccountSpec account) {
      panel.onAccountChanged();
   }
}
