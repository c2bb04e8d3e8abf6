/*
 * Receives portfolio actions from the aggregation and queues a PortfolioRefreshTask through
 * NumberUtils.runLater, which copies that portfolio's positions into the given table.
 */
package feature.activitymonitor.ui;

import app.portfolio.Portfolio;

import belvalio.PortfolioAggregation$IPortfolioAction;

import jutils.NumberUtils;

class AggregationActionListener implements PortfolioAggregation$IPortfolioAction {
   final PortfolioActivityTable table;
   AggregationActionListener(PortfolioActivityTable table) { this.table = table; }
   public void apply(Portfolio portfolio) {
      NumberUtils.runLater(new PortfolioRefreshTask(this, portfolio));
   }
}
