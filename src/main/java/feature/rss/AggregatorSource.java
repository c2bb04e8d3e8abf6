package feature.rss;

/**
 * The kind of feed an aggregator serves.
 */
public enum AggregatorSource {
  NEWS,
  RESEARCH
}
