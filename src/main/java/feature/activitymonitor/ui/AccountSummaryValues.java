package feature.activitymonitor.ui;

import jaccount.def.AccountSpec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * The current account's summary values (net liquidation and the like), kept while at least one
 * user has started them.
 */
public class AccountSummaryValues {
   private static final AccountSummaryValues instance = new AccountSummaryValues();
   private int users;

   public static AccountSummaryValues getInstance() {
      return instance;
   }

   public synchronized void start() {
      users++;
   }

   public synchronized void stop() {
      if (users > 0) {
         users--;
      }
   }

   /** Name to value of the current account; empty while stopped or without an account. */
   public synchronized Map<String, String> getValues() {
      AccountSpec spec = ClientApp.getInstance().getCurrentAccount();
      BrokerServer.Account account = users == 0 || spec == null ? null : ClientApp.getInstance().server().account(spec.getAccountId());
      return account == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(account.values);
   }
}
