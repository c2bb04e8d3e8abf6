package feature.rss.research;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.NumberUtils;

class ResearchCacheListener implements PropertyChangeListener {

  final ResearchReportCache owner;

  ResearchCacheListener(ResearchReportCache cache) { owner = cache; }

  // A change of the paid research entitlement invalidates all cached reports.
  public void propertyChange(PropertyChangeEvent event) {
    // Other entitlement properties leave the cache intact. Clearing under the cache's monitor
    // keeps this from interleaving with getReport.
    if (NumberUtils.isEqual("PAID_RESEARCH", event.getPropertyName()))
      synchronized (owner) { ResearchReportCache.getCache(owner).clear(); }
  }

}
