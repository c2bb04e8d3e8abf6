package feature.rss;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.ClientApp;
import jclient.OrderInfo;

import standin.BrokerServer;

/**
 * The news items a list shows, in arrival order, each item once.
 */
public class NewsList {

  private final List items = new ArrayList();

  public List getItems() { return items; }

  public void addAll(NewsBatch batch) {
    for (Object item : batch) {
      if (!items.contains(item))
        items.add(item);
    }
  }

  public void destroy() { items.clear(); }

  /**
   * The contracts that the items are about.
   */
  public Set getContracts() {
    Set contracts = new HashSet();
    for (Object item : items) {
      OrderInfo contract = ClientApp.getInstance().getContract(((BrokerServer.Report)item).conid);
      if (contract != null)
        contracts.add(contract);
    }
    return contracts;
  }

}
