/*
 * Holder of the nested summary table type, which binds an execution summary table to the given
 * execution summary model.
 */
package feature.activitymonitor.ui;

import jexec.ExecutionSummaryModel;
import jexec.ExecutionSummaryTable;

/**
 * Views of the Trades summary panel.
 */
class TradesSummaryActivityView {
   static class ActivityExecutionSummaryTable extends ExecutionSummaryTable {
      ActivityExecutionSummaryTable(ExecutionSummaryModel model) {
         super(model);
      }
   }
}
