package feature.activitymonitor.ui;

import jcolumn.ColumnSets;

import jexec.ExecutionSummaryModel;

/**
 * The Trades summary model for the current account's executions.
 */
class ActivityRowFilter extends ExecutionSummaryModel implements ExecReportListener {
   ActivityRowFilter(TradesSummaryPanel panel, AccountExecFilter filter, ColumnSets columns) {
      super(filter, columns);
   }
}
