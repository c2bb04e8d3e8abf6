/*
 * Report model over the execution store. Its constructor passes only the store and the account
 * execution filter on to ReportModel.
 */
package feature.activitymonitor.ui;

import jclient.ClientApp;

import jexec.ExecReportTableModel$ReportSourceEnum;
import jexec.ExecutionStore;
import jexec.ReportModel;

/**
 * The Trades panel's execution report over the execution store.
 */
class TradesReportModel extends ReportModel {
   TradesReportModel(TradesPanel panel, ClientApp client, ExecutionStore store, Object tradesSettings, boolean all,
         AccountExecFilter filter, ExecReportTableModel$ReportSourceEnum source, int capacity) {
      super(store, filter);
   }
}
