package feature.rss;

/**
 * Receives the news that a feed or aggregator delivers.
 */
public interface FeedCallback {

  void received(NewsBatch batch);

}
