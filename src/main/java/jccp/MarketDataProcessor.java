package jccp;

import jclient.OrderInfo;
import jclient.Quote;

/** Applies market data requests to the quotes of orders. */
public class MarketDataProcessor {
   public void process(MarketDataRequest request) {
      processWithQuote(request.m_order, request, request.m_order.marketData().quote());
   }

   /** Sets the request's last price and each tick it carries on the quote, then tells the order. */
   public void processWithQuote(OrderInfo oi, MarketDataRequest request, Quote quote) {
      quote.setLast(request.m_price);
      if (request.m_bid != null) {
         quote.setBid(request.m_bid.value());
      }
      if (request.m_ask != null) {
         quote.setAsk(request.m_ask.value());
      }
      if (request.m_bidSize != null) {
         quote.setBidSize(request.m_bidSize.value());
      }
      if (request.m_askSize != null) {
         quote.setAskSize(request.m_askSize.value());
      }
      if (request.m_volume != null) {
         quote.setVolume(request.m_volume.value());
      }
      oi.fireQuoteChanged();
   }
}
