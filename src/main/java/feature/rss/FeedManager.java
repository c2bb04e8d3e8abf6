/*
 * Holds one news model and one sources view for the client and builds aggregators.
 * createAggregator passes on only the items, callback and capability, so the kind, filter
 * settings, page and research flag do not change the aggregator it returns.
 */
package feature.rss;

import feature.rss.newswire.FilterSettings;
import feature.rss.newswire.NewsSources;
import feature.rss.newswire.SourceCapability;

import java.util.Set;

/**
 * The client's news feeds: the sources the server offers, the news model and aggregators.
 */
public class FeedManager {

  private final NewsModel newsModel = new NewsModel();
  private final NewsSources sources = new NewsSources();

  public NewsModel getNewsModel() { return newsModel; }

  public NewsSources getSources() { return sources; }

  public Aggregator createAggregator(Set items, FeedCallback callback, AggregatorSource kind, SourceCapability capability,
      FilterSettings settings, Object page, boolean research) {
    return new Aggregator(items, callback, capability);
  }

}
