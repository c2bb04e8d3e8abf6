/*
 * Per-instance cache of research reports, guarded by the object's own monitor. getReport looks up
 * unfiltered reports by provider and filter and builds missing ones through the provider's report
 * factory. The cache registers itself as an entitlement listener, which empties the map when the
 * paid research entitlement changes.
 */
package feature.rss.research;

import java.beans.PropertyChangeListener;
import java.util.HashMap;

import jclient.ClientApp;

public class ResearchReportCache {

  private static ClientApp getClient() { return ClientApp.getInstance(); }

  /**
   * Maps ResearchCacheKey to ResearchReport. The listener clears it while holding this object's
   * lock, the same lock the synchronized getReport uses.
   */
  private final HashMap cache = new HashMap();

  private final PropertyChangeListener cacheListener = new ResearchCacheListener(this);

  public ResearchReportCache() {
    getClient().getEntitlements().addListener(cacheListener);
  }

  // Only unfiltered reports are cached; filtered ones are built on every request.
  synchronized public ResearchReport getReport(ResearchProvider provider, ResearchReportFilter filter) {
    ResearchReport result;
    if (ResearchReportFilter.isAll(filter)) {
      ResearchCacheKey key = new ResearchCacheKey(provider, filter);
      result = (ResearchReport)cache.get(key);
      if (ResearchMode.guard == 0) {
        // A missing entry is built once and stored, so later calls with an equal key return the
        // same report object.
        if (result == null) {
          result = provider.getReportFactory().createType(provider.getSource(), filter);
          cache.put(key, result);
        }
      }
    } else {
      result = provider.getReportFactory().createType(provider.getSource(), filter);
    }
    return result;
  }

  static HashMap getCache(ResearchReportCache reportCache) { return reportCache.cache; }
}
