/*
 * Keeps only the reports whose source, looked up by code among the server's current sources, has
 * the given capability. It sorts them and cuts the list to at most limit items before passing the
 * batch to the callback. The constructor only stores its inputs, and run does all the work, so run
 * can be called again. A report whose source code is no longer offered gets a null source and is
 * dropped.
 */
package feature.rss;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * Delivers the items of sources with the capability to a callback, at most a limit of them.
 */
public class Aggregator {

  private final Set items;
  private final FeedCallback callback;
  private final SourceCapability capability;

  Aggregator(Set items, FeedCallback callback, SourceCapability capability) {
    this.items = items;
    this.callback = callback;
    this.capability = capability;
  }

  public void run(int limit) {
    NewsBatch batch = new NewsBatch();
    for (Iterator iter = items.iterator(); iter.hasNext();) {
      BrokerServer.Report item = (BrokerServer.Report)iter.next();
      NewsSource source = ClientApp.getInstance().getFeedManager().getSources().get(item.source);
      if (source != null && source.has(capability))
        batch.add(item);
    }
    Collections.sort(batch, new Comparator() {
      public int compare(Object a, Object b) {
        // b is compared to a, so the order is descending by date text joined with id text; for
        // example, date "2024" with id "7" gives the key "20247".
        return (((BrokerServer.Report)b).date + ((BrokerServer.Report)b).id).compareTo(((BrokerServer.Report)a).date + ((BrokerServer.Report)a).id);
      }
    });
    // With limit 500 and 620 matches, items 500 to 619 are cleared and the first 500 are kept.
    if (batch.size() > limit)
      batch.subList(limit, batch.size()).clear();
    callback.received(batch);
  }

}
