package feature.rss.research;

/**
 * Saved state of a research tab: the provider, the report filter and the view's search text.
 */
public class ResearchContent {

  private ResearchProvider provider;
  private ResearchReportFilter filter;
  private String viewState;

  public ResearchProvider getProvider() { return provider; }

  public void setProvider(ResearchProvider provider) { this.provider = provider; }

  public ResearchReportFilter getFilter() { return filter; }

  public void setViewState(String state) { viewState = state; }

}
