package feature.activitymonitor.ui;

import jaccount.def.AccountSpec;

import standin.BrokerServer;

/**
 * Accepts the executions of the current account, or all of them while there is none.
 */
public class AccountExecFilter {
   public boolean test(BrokerServer.Execution execution) {
      AccountSpec account = ActivityMonitorPanel.getClient().getCurrentAccount();
      return account == null || account.getAccountId().equals(execution.account);
   }
}
