package pelbetec.privatehk;

import jclient.ClientApp;
import jclient.OrderInfo;

import trader.common.data.OrderDataCallback;

import twslaunch.jutils.MessageCallback;

/** Hands the symbol that a lookup found to the market-data permissions of the exchange. */
class NoDataPermsCallback implements OrderDataCallback {
   private final MessageCallback cb;
   private final String exchange;

   NoDataPermsCallback(MessageCallback cb, String type, String exchange) {
      this.cb = cb;
      this.exchange = exchange;
   }

   public void onOrder(OrderInfo oi) {
      SimulationMgr.updatePermissionsOf(ClientApp.instance().exchanges().permissions(), oi.getSymbol(), exchange);
   }

   public void onError(String error) {
      cb.error(error);
   }
}
