package feature.rss.newswire;

import feature.rss.NewsList;

import java.util.function.Predicate;

/**
 * The items of a source list that a filter accepts.
 */
public class FilteredNewsList extends NewsList {

  public FilteredNewsList(NewsList source, Predicate filter) {
    for (Object item : source.getItems()) {
      if (filter == null || filter.test(item))
        getItems().add(item);
    }
  }

}
