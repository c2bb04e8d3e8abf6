/*
 * Wraps a news source for the provider combo: DEFAULT wraps the public source and SEPARATOR wraps
 * none. Equality and the hash go through the source, which compares by code, so providers over
 * separate source objects with the same code are equal. Any provider built with a null source
 * equals SEPARATOR.
 */
package feature.rss.research;

import feature.rss.newswire.NewsSource;

/**
 * A research source offered in the provider combo. Providers are equal when their sources are.
 */
public class ResearchProvider {

  static final ResearchProvider DEFAULT = new ResearchProvider(NewsSource.PUBLIC);
  static final ResearchProvider SEPARATOR = new ResearchProvider(null);
  /**
   * One factory is shared by every provider and returned by getReportFactory.
   */
  private static final ResearchReportFactory factory = new ResearchReportFactory();

  private final NewsSource source;

  public ResearchProvider(NewsSource source) { this.source = source; }

  public NewsSource getSource() { return source; }

  ResearchReportFactory getReportFactory() { return factory; }

  @Override
  public boolean equals(Object object) {
    return object instanceof ResearchProvider && java.util.Objects.equals(source, ((ResearchProvider)object).source);
  }

  @Override
  public int hashCode() { return java.util.Objects.hashCode(source); }

  /**
   * Gives empty text for the separator; the public source always shows its fixed name.
   */
  @Override
  public String toString() { return source == null ? "" : source.getName(); }

}
