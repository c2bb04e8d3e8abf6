package feature.rss.newswire;

/**
 * The item filter of a news list; without a filter, filtering is off.
 */
public class FilterSettings {

  private NewsFilter filter;

  public NewsFilter getFilter() { return filter; }

  public boolean isFilterEnabled() { return filter != null; }

}
