package pelbetec.privatehk;

import jclient.ClientApp;
import jclient.OrderInfo;

import jutils.NumberUtils;

import trader.common.data.OrderDataCallback;

/** Hands the symbol that a lookup found to the market-data permissions of the exchange. */
class NoDataPermsCallback implements OrderDataCallback {
   private final String exchange;

   NoDataPermsCallback(SimulationMgr mgr, String type, String exchange) {
      this.exchange = exchange;
   }

   public void onOrder(OrderInfo oi) {
      SimulationMgr.updatePermissionsOf(ClientApp.instance().exchanges().permissions(), oi.getSymbol(), exchange);
   }

   public void onError(String error) {
      NumberUtils.warning(error);
   }
}
