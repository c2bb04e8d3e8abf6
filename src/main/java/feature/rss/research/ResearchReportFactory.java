package feature.rss.research;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * Builds a report from the server: the reports of the source, or of every research source for
 * the public provider, that the filter accepts. A source without a subscription gets none.
 */
class ResearchReportFactory {

  ResearchReport createType(NewsSource source, ResearchReportFilter filter) {
    Collection sources = source == NewsSource.PUBLIC
        ? ClientApp.getInstance().getFeedManager().getSources().withCapability(SourceCapability.RESEARCH)
        : Collections.singleton(source);
    ArrayList items = new ArrayList();
    for (Iterator iter = sources.iterator(); iter.hasNext();) {
      NewsSource each = (NewsSource)iter.next();
      if (!each.isSubscribed())
        continue;
      for (BrokerServer.Report report : ClientApp.getInstance().server().reports(each.getCode())) {
        if (ResearchReportFilter.isAll(filter) || filter.accepts(report))
          items.add(report);
      }
    }
    return new ResearchReport(items);
  }

}
