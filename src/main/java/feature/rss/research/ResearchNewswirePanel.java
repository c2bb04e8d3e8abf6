/*
 * Newswire panel for research reports that adds free-text search on top of the base list
 * filtering. setSearchText hands the text to a list that can search itself. Otherwise it matches
 * the text through the news model and then applies the configured filter. filterItems keeps the
 * same order before passing the list to the base class. A flag set from outside through
 * setSourceSelected lets news batches through while a search is active. matchesPage uses the
 * search text and the list's contracts to decide whether a page fits this panel.
 */
package feature.rss.research;

import feature.rss.NewsBatch;
import feature.rss.NewsList;
import feature.rss.NewsModel;
import feature.rss.newswire.FilteredNewsList;
import feature.rss.newswire.NewswireContext;
import feature.rss.newswire.NewswirePanel;
import feature.rss.newswire.NewswireRow;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.ClientApp;
import jclient.OrderInfo;

import jfix.ItemType;

import belvalio.NewswirePageContent;

import jutils.NumberUtils;

public class ResearchNewswirePanel extends NewswirePanel {

  /**
   * Items the user picked. setSelectedItems replaces the whole set, and getSelectedItems returns
   * this set itself, not a copy.
   */
  private final HashSet selectedItems = new HashSet();
  /**
   * Set only through the static setSourceSelected. While it is true, addItems accepts new batches
   * even with search text present.
   */
  private boolean sourceSelected;
  private final ResearchMode mode;
  private final ResearchReportFilter filter;
  private String searchText;

  @Override
  public boolean isReadOnly() { return false; }

  public Set getSelectedItems() { return selectedItems; }

  NewsModel getNewsModel() { return ClientApp.getInstance().getFeedManager().getNewsModel(); }

  @Override
  public boolean isAllReports() {
    // With ResearchMode.guard at zero, the result is simply whether the filter covers all report
    // types.
    boolean allType = ResearchReportFilter.isAll(filter);
    if (ResearchMode.guard != 0)
      allType = !allType;
    return (allType);
  }

  public boolean showsSource() { return mode.showSource(); }

  @Override
  protected NewswireRow createRow() { return new ResearchRow(this); }

  public String getSearchText() { return searchText; }

  // A searchable list filters itself; otherwise the current list is filtered here.
  public void setSearchText(String text) {
    searchText = text;
    NewsList items = getNewsList();
    // A null result means the list cannot search itself; that case falls through to filtering
    // here.
    SearchableNewsList searchable = SearchableNewsList.asSearchable(items);
    if (ResearchMode.guard != 0) {
      searchable.setSearchText(text);
      filterItems(items);
      return;
    }
    if (searchable != null) {
      searchable.setSearchText(text);
      return;
    }
    // When searchText has no text, the current list is left as it is and is not filtered again.
    if (!NumberUtils.hasText(searchText))
      return;
    // Text matching runs first, then the configured filter while it is enabled.
    SearchableNewsList matches = getNewsModel().filterByText(items, text);
    items = getFilterSettings().isFilterEnabled() ? getNewsModel().applyFilter(matches, getFilterSettings().getFilter()) : matches;
    filterItems(items);
  }

  @Override
  public void destroy() {
    super.destroy();
    getNewsList().destroy();
  }

  public ResearchNewswirePanel(NewswireContext context, ResearchMode mode, ResearchReportFilter filter, String searchText) {
    super(mode.createColumns(), mode.newsMode(), context);
    this.mode = mode;
    this.filter = filter;
    this.searchText = searchText;
  }

  @Override
  public NewsList filterItems(NewsList items) {
    boolean hasText = NumberUtils.hasText(searchText);
    if (ResearchMode.guard != 0) {
      if (hasText)
        return items;
      return super.filterItems(items);
    }
    // Only lists that cannot search themselves are text-matched here. For example, with text "oil"
    // and a plain list, the order is text matching, then the enabled filter, then the base class
    // filter.
    if (hasText && !SearchableNewsList.isSearchable(items)) {
      items = getNewsModel().filterByText(items, searchText);
      if (getFilterSettings().isFilterEnabled())
        items = getNewsModel().applyFilter(items, getFilterSettings().getFilter());
      return super.filterItems(items);
    }
    // Lists that are already a FilteredNewsList are skipped, so the configured filter is not
    // applied twice.
    if (getFilterSettings().isFilterEnabled() && !(items instanceof FilteredNewsList))
      items = getNewsModel().applyFilter(items, getFilterSettings().getFilter());
    return super.filterItems(items);
  }

  // While a search is active, incoming news is ignored unless a source was picked.
  @Override
  protected void addItems(NewsBatch batch) {
    if (ResearchMode.guard == 0 && !NumberUtils.isBlank(searchText) && !sourceSelected)
      return;
    super.addItems(batch);
  }

  public void setSelectedItems(Set items) {
    // Clearing first and then copying means later changes to the argument do not reach this set.
    selectedItems.clear();
    selectedItems.addAll(items);
  }

  public boolean matchesPage(NewswirePageContent page) {
    // With ResearchMode.guard at zero, an active search always matches. With no search, an empty
    // contract set defers to the page's show-all setting when a page is given, and any contract of
    // type EXCLUDED rejects the page.
    boolean blank = NumberUtils.isBlank(searchText);
    if (ResearchMode.guard != 0)
      return blank;
    if (blank) {
      Set contracts = getNewsList().getContracts();
      // With no contracts and a null page, the loop has nothing to check and the method returns
      // true.
      if (contracts.isEmpty() && page != null)
        return page.isShowAll();
      for (Iterator iter = contracts.iterator(); iter.hasNext();) {
        if (((OrderInfo)iter.next()).getType() == ItemType.EXCLUDED)
          return false;
      }
    }
    return true;
  }

  /**
   * Static setter that returns the value it has just assigned.
   */
  static boolean setSourceSelected(ResearchNewswirePanel panel, boolean value) { return panel.sourceSelected = value; }

}
