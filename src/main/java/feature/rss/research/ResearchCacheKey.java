/*
 * Cache key made from a research provider and a report filter. With ResearchMode.guard at zero,
 * two keys are equal only when they hold the very same filter object and providers equal by
 * NumberUtils.isEqual. The hash combines both fields with the multiplier 31, and a null field
 * counts as 0.
 */
package feature.rss.research;

import jutils.NumberUtils;

class ResearchCacheKey {

  private final ResearchProvider provider;
  private final ResearchReportFilter filter;

  ResearchCacheKey(ResearchProvider provider, ResearchReportFilter filter) {
    this.provider = provider;
    this.filter = filter;
  }

  @Override
  public int hashCode() {
    final int PRIME = 31;
    int result = 1;
    result = (PRIME * result) + ((filter == null && ResearchMode.guard == 0) ? 0 : filter.hashCode());
    return (PRIME * result) + ((provider == null && ResearchMode.guard == 0) ? 0 : provider.hashCode());
  }

  @Override
  public boolean equals(Object object) {
    if (ResearchMode.guard == 0) {
      if (this == object)
        return true;
      if (!(object instanceof ResearchCacheKey))
        return false;
    }
    ResearchCacheKey other = (ResearchCacheKey) object;
    // Filters are compared by reference, not by equals, so two distinct filter objects with the
    // same content give different keys.
    if (ResearchMode.guard == 0 && filter != other.filter)
      return false;
    return (NumberUtils.isEqual(provider, other.provider));
  }

}
