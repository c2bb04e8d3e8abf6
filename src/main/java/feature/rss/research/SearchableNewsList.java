package feature.rss.research;

import feature.rss.NewsList;

import standin.BrokerServer;

/**
 * A news list that searches itself: it holds the items of its source list whose title contains
 * the search text, ignoring case.
 */
public class SearchableNewsList extends NewsList {

  private final NewsList source;

  public SearchableNewsList(NewsList source, String text) {
    this.source = source;
    setSearchText(text);
  }

  public void setSearchText(String text) {
    String term = jutils.NumberUtils.safe(text).toLowerCase();
    getItems().clear();
    for (Object item : source.getItems()) {
      if (((BrokerServer.Report)item).title.toLowerCase().contains(term))
        getItems().add(item);
    }
  }

  static SearchableNewsList asSearchable(NewsList list) { return list instanceof SearchableNewsList ? (SearchableNewsList)list : null; }

  static boolean isSearchable(NewsList list) { return list instanceof SearchableNewsList; }

}
