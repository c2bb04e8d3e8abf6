package feature.rss.newswire;

import java.util.function.Predicate;

/**
 * The item filter of a news list; without a filter, filtering is off.
 */
public class FilterSettings {

  private Predicate filter;

  public Predicate getFilter() { return filter; }

  public boolean isFilterEnabled() { return filter != null; }

}
