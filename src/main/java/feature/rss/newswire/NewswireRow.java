/*
 * Maps a report and a column index to a cell value. Columns 1 and 2 look up the contract and the
 * source on each call and fall back to an empty symbol or the raw source code. Every index above 2
 * gives the title.
 */
package feature.rss.newswire;

import jclient.ClientApp;
import jclient.OrderInfo;

import standin.BrokerServer;

/**
 * The cell values of a newswire row: date, symbol, source and title.
 */
public class NewswireRow {

  public Object getValue(BrokerServer.Report item, int column) {
    switch (column) {
    case 0:
      return item.date;
    case 1:
      OrderInfo contract = ClientApp.getInstance().getContract(item.conid);
      return contract == null ? "" : contract.getSymbol();
    case 2:
      NewsSource source = ClientApp.getInstance().getFeedManager().getSources().get(item.source);
      return source == null ? item.source : source.getName();
    default:
      return item.title;
    }
  }

}
