package feature.rss;

import feature.rss.newswire.FilteredNewsList;
import feature.rss.newswire.NewsFilter;
import feature.rss.research.SearchableNewsList;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Filters news lists by text and by a filter, and hands arriving news to the open lists.
 */
public class NewsModel {

  private final List<FeedCallback> lists = new CopyOnWriteArrayList<>();

  public SearchableNewsList filterByText(NewsList list, String text) { return new SearchableNewsList(list, text); }

  public NewsList applyFilter(NewsList list, NewsFilter filter) { return new FilteredNewsList(list, filter); }

  public void addList(FeedCallback list) { lists.add(list); }

  public void removeList(FeedCallback list) { lists.remove(list); }

  /** Hands news that arrives to every open news list. */
  public void publish(NewsBatch batch) {
    for (FeedCallback list : lists)
      list.received(batch);
  }

}
