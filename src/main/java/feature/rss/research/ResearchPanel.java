/*
 * Hosts the research tool strip and a newswire panel that is replaced on each showReport. Choices
 * made in the contract menu or the row popup go through ResearchContractAction to the view's
 * applyFilter, which rebuilds the newswire. A one-minute Swing timer fetches the current report
 * again into the shown list. quietUntil and active are static, so all panels share them: the last
 * panel built is the active one, and an open popup holds back searches in every panel.
 */
package feature.rss.research;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jclient.ClientApp;
import jclient.ContractMenuPanel;
import jclient.OrderInfo;
import jclient.selectmenu.ContractMenuFlavour;
import jclient.selectmenu.SelectMenuItem;

import jsecdef.SelectService;

import standin.BrokerServer;

/**
 * The research headline list with its tool strip: a contract menu that narrows the report to one
 * contract and a search field. No search runs while the row popup is open.
 */
public class ResearchPanel extends JPanel {

  /**
   * isSearchDue lets a time through only when it is at or after this value; 0 passes any real
   * time, and Long.MAX_VALUE holds back all of them.
   */
  private static long quietUntil;
  private static ResearchPanel active;

  private final ResearchView view;
  private final SelectService selectService = new SelectService(new ResearchSelectionListener(this));
  private final ResearchSearchField searchField = new ResearchSearchField(this, 0, false);
  private final ContractMenuPanel menuPanel = new ResearchMenuPanel(this, selectService, ContractMenuFlavour.RESEARCH);
  private final ResearchToolbar toolbar = new ResearchToolbar(menuPanel, searchField);
  private final JPopupMenu menu = new JPopupMenu();
  /**
   * A Swing timer repeats by default and fires on the event thread, so the refresh runs every
   * 60000 ms until destroy stops it.
   */
  private final Timer timer = new Timer(60000, new ResearchTimerListener(new ResearchRefreshTask(this)));
  private final Runnable searchTask = new ResearchSearchTask(this);
  private ResearchNewswirePanel newswire;

  ResearchPanel(ResearchView view) {
    super(new BorderLayout());
    this.view = view;
    // Every new panel overwrites this, so an older panel is no longer returned by getActiveTab
    // even while it is still shown.
    active = this;
    add(toolbar.panel, BorderLayout.NORTH);
    menu.addPopupMenuListener(new ResearchPopupListener(this));
    timer.start();
  }

  void showReport(ResearchReportFilter filter, ResearchReport report) {
    if (newswire != null) {
      // The old panel is unregistered from the news model first, so it stops receiving batches
      // once it is dropped.
      newswire.destroy();
      remove(newswire);
    }
    newswire = new ResearchNewswirePanel(view, ResearchMode.REPORTS, filter, searchField.getText());
    newswire.setPopupMenu(menu);
    add(newswire, BorderLayout.CENTER);
    // The source flag is raised only for the duration of the fetch call and cleared right after
    // it.
    ResearchNewswirePanel.setSourceSelected(newswire, true);
    fetch(filter, report);
    ResearchNewswirePanel.setSourceSelected(newswire, false);
    revalidate();
  }

  void fetch(ResearchReportFilter filter, ResearchReport report) {
    // Needs a newswire set by showReport, because the fetch delivers into the current newswire.
    new ResearchFetchTask(view, ResearchMode.REPORTS, filter, ResearchView.LIMIT, report.getItems(), newswire).run();
  }

  String getSearchText() { return searchField.getText(); }

  void setToolbarVisible(boolean visible) { toolbar.panel.setVisible(visible); }

  void applyFont(Font font) {
    if (newswire != null)
      newswire.applyFont(font);
  }

  void destroy() {
    // The timer stops first, so no later tick fetches into a newswire that is being torn down.
    timer.stop();
    if (newswire != null)
      newswire.destroy();
  }

  /**
   * A null contract gives a null filter, which ResearchReportFilter.isAll treats as all reports.
   */
  void applySelection(OrderInfo contract) { view.applyFilter(contract == null ? null : new ResearchReportFilter(contract)); }

  Window getParentWindow() { return SwingUtilities.getWindowAncestor(this); }

  SelectService getResolver() { return selectService; }

  /**
   * Marks the rows as selected and offers their contracts in the popup.
   */
  static void updateSelection(ResearchPanel panel, Set items) {
    // This needs a newswire, so it may only run after the first showReport.
    panel.newswire.setSelectedItems(items);
    // The popup is rebuilt from scratch on every selection change, so it never keeps items from an
    // older selection.
    panel.menu.removeAll();
    for (Iterator iter = items.iterator(); iter.hasNext();) {
      OrderInfo contract = ClientApp.getInstance().getContract(((BrokerServer.Report)iter.next()).conid);
      // Items are not merged: three selected rows whose contracts are A, A and unknown give two
      // "A" entries, while rows with only unknown contracts give just the "All" entry.
      if (contract != null)
        panel.menu.add(new SelectMenuItem(contract.getSymbol(), new ResearchContractAction(panel, contract)));
    }
    if (panel.menu.getComponentCount() == 0)
      panel.menu.add(new SelectMenuItem("All", new ResearchContractAction(panel, null)));
  }

  static Set getTargetItems(ResearchPanel panel) { return panel.newswire.getTableSelection(); }

  /**
   * The panel argument is not used; the static field pauses searches in every panel while a popup
   * is open and lets them run again once it closes.
   */
  static void setPopupVisible(ResearchPanel panel, boolean visible) { quietUntil = visible ? Long.MAX_VALUE : 0; }

  static void clearPending() { quietUntil = 0; }

  /**
   * When quietUntil is 0, any current time in milliseconds is due; when it is Long.MAX_VALUE, no
   * real time is.
   */
  static boolean isSearchDue(long when) { return when >= quietUntil; }

  static void refresh(ResearchPanel panel) { panel.view.refetch(); }

  static void setSearchText(ResearchPanel panel, String text) {
    panel.newswire.setSearchText(text);
    // The refresh is queued with invokeLater, so it runs after the current event ends and after
    // the newswire has its new search text.
    SwingUtilities.invokeLater(new ResearchUpdateTask(panel));
  }

  static Runnable getSearchTask(ResearchPanel panel) { return panel.searchTask; }

  /**
   * Returns a new action on each call; running it removes the contract restriction.
   */
  static Runnable getResetTask(ResearchPanel panel) { return new ResearchContractAction(panel, null); }

  static JPopupMenu getMenu(ResearchPanel panel) { return panel.menu; }

  static void update(ResearchPanel panel) { panel.newswire.refresh(); }

  static ResearchPanel getActiveTab() { return active; }

}
