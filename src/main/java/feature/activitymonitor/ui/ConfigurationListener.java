/*
 * Forwards each config-change notification from a ConfigObserver source to the
 * PortfolioActivityTable it was built with.
 */
package feature.activitymonitor.ui;

import trader.configuration.ConfigObserver;

class ConfigurationListener implements ConfigObserver {
   final PortfolioActivityTable table;
   
   ConfigurationListener(PortfolioActivityTable table) {
      this.table = table;
   }
   
   public void onConfigChanged() {
      table.onConfigChanged();
   }
}
