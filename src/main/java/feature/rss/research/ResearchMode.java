package feature.rss.research;

import feature.rss.AggregatorSource;

/**
 * How research items are listed: the columns and the news mode of the headline list.
 */
enum ResearchMode {
  REPORTS;

  static int guard = 0;

  boolean showSource() { return true; }

  String[] createColumns() { return new String[] { "Date", "Symbol", "Source", "Title" }; }

  AggregatorSource newsMode() { return AggregatorSource.RESEARCH; }

}
