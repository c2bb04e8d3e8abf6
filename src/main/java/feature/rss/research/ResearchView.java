package feature.rss.research;

import feature.rss.FeedManager;
import feature.rss.newswire.FilterSettings;
import feature.rss.newswire.NewswireContext;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ClientApp;

import trader.tab.TabbedWindow;

/**
 * Shows the research report of a provider in a research panel. Unfiltered reports come from a
 * shared cache.
 */
public class ResearchView extends JPanel implements NewswireContext {

  static final int LIMIT = 500;
  private static ResearchReportCache cache;
  private static final ResearchContent content = new ResearchContent();
  private final FilterSettings settings = new FilterSettings();
  private final JLabel status = new JLabel();
  private final ResearchPanel panel = new ResearchPanel(this);
  private ResearchProvider provider;
  private ResearchReportFilter filter;

  /**
   * Opens the research tab in a window of its own; it starts with the provider of the last one.
   */
  public static TabbedWindow openTab() { return new ResearchTab(content, false).openWindow(); }

  public ResearchView() {
    super(new BorderLayout());
    add(panel, BorderLayout.CENTER);
    add(status, BorderLayout.SOUTH);
  }

  public void setMenuVisible(boolean visible) { panel.setToolbarVisible(visible); }

  public void applyFont(Font font) { panel.applyFont(font); }

  public void reset() { panel.destroy(); }

  public String getState() { return panel.getSearchText(); }

  void setStatus(String text) { status.setText(text); }

  public void applyReport(ResearchProvider provider, ResearchReportFilter filter) {
    this.provider = provider;
    this.filter = filter;
    panel.showReport(filter, getReport(provider, filter));
  }

  /**
   * Fetches the current report again into the shown list.
   */
  void refetch() {
    if (provider != null)
      panel.fetch(filter, getReport(provider, filter));
  }

  void applyFilter(ResearchReportFilter filter) {
    if (provider != null)
      applyReport(provider, filter);
  }

  private static synchronized ResearchReport getReport(ResearchProvider provider, ResearchReportFilter filter) {
    if (cache == null)
      cache = new ResearchReportCache();
    return cache.getReport(provider, filter);
  }

  static FilterSettings getSettings(ResearchView view) { return view.settings; }

  static FeedManager getFeedService() { return ClientApp.getInstance().getFeedManager(); }

}
