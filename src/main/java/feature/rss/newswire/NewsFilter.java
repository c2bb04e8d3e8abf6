package feature.rss.newswire;

/**
 * Chooses the items that a filtered news list keeps.
 */
public interface NewsFilter {
  boolean test(Object item);
}
