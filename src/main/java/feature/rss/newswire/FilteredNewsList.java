package feature.rss.newswire;

import feature.rss.NewsList;

/**
 * The items of a source list that a filter accepts.
 */
public class FilteredNewsList extends NewsList {

  public FilteredNewsList(NewsList source, NewsFilter filter) {
    for (Object item : source.getItems()) {
      if (filter == null || filter.test(item))
        getItems().add(item);
    }
  }

}
