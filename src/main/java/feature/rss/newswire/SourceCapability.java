package feature.rss.newswire;

/**
 * What a news source offers. A research-only aggregation takes the research sources.
 */
public enum SourceCapability {
  NEWS,
  RESEARCH,
  RESEARCH_ONLY
}
