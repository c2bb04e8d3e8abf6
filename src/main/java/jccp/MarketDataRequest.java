/*
 * Carries one order's market data to MarketDataProcessor, which sets the last price on the order's
 * quote and then only the ticks that are not null, so a tick never set leaves that quote field as
 * it was.
 */
package jccp;

import jclient.OrderInfo;

/** Market data for one order: the last price and the ticks that are set. */
public class MarketDataRequest {
   final OrderInfo m_order;
   final double m_price;
   final MarketDataType m_type;
   TickValue m_bid;
   TickValue m_ask;
   TickValue m_bidSize;
   TickValue m_askSize;
   TickValue m_volume;

   public MarketDataRequest(OrderInfo order, double price, MarketDataType type) {
      m_order = order;
      m_price = price;
      m_type = type;
   }

   public void setBid(TickValue v) {
      m_bid = v;
   }

   public void setAsk(TickValue v) {
      m_ask = v;
   }

   public void setBidSize(TickValue v) {
      m_bidSize = v;
   }

   public void setAskSize(TickValue v) {
      m_askSize = v;
   }

   public void setVolume(TickValue v) {
      m_volume = v;
   }
}
