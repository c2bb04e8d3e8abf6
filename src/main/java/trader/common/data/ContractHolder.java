package trader.common.data;

import jclient.OrderInfo;

/** Receives the contract of a selected row. */
public class ContractHolder {
   private OrderInfo m_order;

   public void set(OrderInfo order) {
      m_order = order;
   }

   public OrderInfo get() {
      return m_order;
   }
}
