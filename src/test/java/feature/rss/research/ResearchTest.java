/*
 * Tests the research feature: the tab's provider combo, the report cache, reloading the provider
 * model, searching in the newswire panel, the fetch task, and narrowing by contract lookup. Sample
 * data is loaded once into BrokerServer, and reports are BrokerServer.Report objects whose ids
 * (r1, r2, ...) the titles helper collects in display order. The tree helpers return the first
 * match in a depth-first walk, or null. flush waits for the event queue to drain so that work
 * posted to the event thread is visible before the asserts.
 */
package feature.rss.research;

import static org.junit.Assert.*;

import feature.rss.NewsBatch;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.ClientApp;
import jclient.SelectOperation;
import jclient.SelectPage;

import jsecdef.SecurityEntry;
import jsecdef.SecurityList;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.BrokerServer;

public class ResearchTest {

  @BeforeClass
  public static void load() throws Exception { BrokerServer.load("stubs/sample-data.xml"); }

  static ResearchNewswirePanel newswire(Component c) {
    // The component itself is checked first, then its children in order, so the first newswire
    // panel found depth-first wins. Null comes back when there is none, and titles would then
    // throw.
    if (c instanceof ResearchNewswirePanel)
      return (ResearchNewswirePanel)c;
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents()) {
        ResearchNewswirePanel found = newswire(child);
        if (found != null)
          return found;
      }
    return null;
  }

  static List titles(ResearchNewswirePanel panel) {
    List result = new ArrayList();
    // Each shown item is cast to Report; ids keep the panel's display order.
    for (Object item : panel.getShownItems().getItems())
      result.add(((BrokerServer.Report)item).id);
    return result;
  }

  static void flush() throws Exception {
    // An empty task run through invokeAndWait returns once all earlier events are processed; like
    // any invokeAndWait, this must not be called from the event thread.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
  }

  // The combo lists default, separator and research sources; a free source shows its reports,
  // the paid one goes to the subscribe flow and shows none of its reports.
  @Test
  public void researchTabRunsReportsAndSendsPaidSourceToSubscription() throws Exception {
    ResearchTab tab = new ResearchTab(new ResearchContent(), false);
    ResearchProviderCombo combo = (ResearchProviderCombo)find(tab.getComponent(), ResearchProviderCombo.class);
    // The provider combo is not inside the tab's component; it appears only on the settings bar
    // that configureTab fills.
    assertNull(combo);
    trader.tab.TabSettings settings = new trader.tab.TabSettings();
    tab.configureTab(settings);
    combo = (ResearchProviderCombo)find(settings.getBar(), ResearchProviderCombo.class);
    // Four items: the default entry, a separator, and the two research sources, in that order.
    assertEquals(4, combo.getItemCount());
    assertSame(ResearchProvider.DEFAULT, combo.getItemAt(0));
    assertSame(ResearchProvider.SEPARATOR, combo.getItemAt(1));
    assertEquals("Briefing Wire", combo.getItemAt(2).toString());
    assertEquals("Premium Research", combo.getItemAt(3).toString());
    assertEquals(Arrays.asList("r1", "r2", "r3"), titles(newswire(tab.getComponent())));
    // Index 3 is the paid source. Choosing it opens the sign-in dialog instead of showing that
    // source's reports, so r4 never appears.
    combo.setSelectedIndex(3);
    assertTrue("the subscribe flow reached the sign-in service", signInShown());
    assertFalse(titles(newswire(tab.getComponent())).contains("r4"));
    // Going back to the free source at index 2 shows r1 to r3 again.
    combo.setSelectedIndex(2);
    assertEquals(Arrays.asList("r1", "r2", "r3"), titles(newswire(tab.getComponent())));
    assertTrue(ClientApp.getInstance().isFlagSet(feature.selector.SelectorConsts.RESEARCH_OPENED));
  }

  /** Whether the sign-in service's dialog is showing; closes it. */
  static boolean signInShown() {
    boolean shown = false;
    for (java.awt.Window w : java.awt.Window.getWindows())
      if (w instanceof java.awt.Dialog && "Sign-in service".equals(((java.awt.Dialog)w).getTitle()) && w.isVisible()) {
        shown = true;
        w.dispose();
      }
    return shown;
  }

  /**
   * Returns c itself when it matches; otherwise the first match found depth-first, or null.
   */
  static Component find(Component c, Class type) {
    if (type.isInstance(c))
      return c;
    if (c instanceof Container)
      for (Component child : ((Container)c).getComponents()) {
        Component found = find(child, type);
        if (found != null)
          return found;
      }
    return null;
  }

  // "all" reports are cached per provider, filtered ones are built anew; PAID_RESEARCH empties the cache.
  @Test
  public void reportCacheKeepsAllReportsUntilPaidResearchChanges() {
    ResearchReportCache cache = new ResearchReportCache();
    ResearchProvider provider = ResearchProvider.DEFAULT;
    // A null filter asks for all reports, which are cached per provider, so asking again returns
    // the very same object.
    ResearchReport all = cache.getReport(provider, null);
    assertSame(all, cache.getReport(provider, null));
    ResearchReportFilter filter = new ResearchReportFilter(ClientApp.getInstance().getContract(1));
    // Filtered reports are rebuilt on each call, so two calls give distinct objects; the filter
    // for contract 1 keeps one item.
    assertNotSame(cache.getReport(provider, filter), cache.getReport(provider, filter));
    assertEquals(1, cache.getReport(provider, filter).getItems().size());
    // A property change for PAID_NEWS leaves the cache alone: the same all-reports object comes
    // back afterwards.
    PropertyChangeEvent other = new PropertyChangeEvent(this, "PAID_NEWS", false, true);
    new ResearchCacheListener(cache).propertyChange(other);
    assertSame(all, cache.getReport(provider, null));
    // An entitlement update empties the cache, and the next request builds a new all-reports
    // object.
    ClientApp.getInstance().getEntitlements().update();
    assertTrue(ResearchReportCache.getCache(cache).isEmpty());
    assertNotSame(all, cache.getReport(provider, null));
  }

  // Provider list: an entitlement update reloads it, keeping the chosen source; the combo hears only a real change.
  @Test
  public void providerReloadKeepsSelectionAndIgnoresSeparator() throws Exception {
    // A one-element array lets the anonymous listener count events while the local reference stays
    // final.
    final int[] fired = new int[1];
    ResearchProviderCombo combo = new ResearchProviderCombo();
    combo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        fired[0]++;
      }
    });
    ResearchProviderModel model = (ResearchProviderModel)combo.getModel();
    // The separator cannot be selected; the model falls back to DEFAULT.
    model.setSelectedItem(ResearchProvider.SEPARATOR);
    assertSame(ResearchProvider.DEFAULT, model.getSelectedItem());
    Object briefing = model.getElementAt(2);
    combo.setSelectedItem(briefing);
    // The counter is reset because the manual selection above fires its own action event.
    fired[0] = 0;
    // The update reloads the providers as new objects. The selection becomes a new instance equal
    // to the old one, and since the chosen source did not change, no action event fires.
    ClientApp.getInstance().getEntitlements().update();
    flush();
    assertEquals(0, fired[0]);
    assertNotSame(briefing, model.getSelectedItem());
    assertEquals(briefing, model.getSelectedItem());
    // An out-of-range index gives null rather than an exception.
    assertNull(model.getElementAt(-1));
    model.dispose();
  }

  // Typing filters the headlines and bolds the term; news arriving during a search is held back.
  @Test
  public void searchFiltersHighlightsAndHoldsBackNews() {
    ResearchNewswirePanel panel = new ResearchNewswirePanel(null, ResearchMode.REPORTS, null, null);
    List reports = ClientApp.getInstance().server().reports("BRFG");
    NewsBatch batch = new NewsBatch();
    // Only the first two reports, r1 and r2, go in at first.
    batch.addAll(reports.subList(0, 2));
    panel.received(batch);
    // Matching ignores case: "CLOUD" finds r2, whose headline contains "cloud".
    panel.setSearchText("CLOUD");
    assertEquals(Arrays.asList("r2"), titles(panel));
    // Column 3 wraps the match in bold inside an html tag, keeping the headline's own case.
    assertEquals("<html>Microsoft: <b>cloud</b> backlog outlook</html>", new ResearchRow(panel).getValue((BrokerServer.Report)reports.get(1), 3));
    NewsBatch late = new NewsBatch();
    late.add(reports.get(2));
    // A batch arriving while a search is active is held back, so the list stays at two items.
    panel.received(late);
    assertEquals(2, panel.getNewsList().getItems().size());
    ResearchNewswirePanel.setSourceSelected(panel, true);
    // After setSourceSelected(panel, true), the same late batch is taken in, giving three items.
    panel.received(late);
    assertEquals(3, panel.getNewsList().getItems().size());
    assertTrue(panel.isAllReports());
    // Null text highlights to an empty string.
    assertEquals("", new SearchHighlighter("a").highlight(null, "[", "]"));
    // Every occurrence is wrapped regardless of case, and its original letters are kept: "xAByab"
    // becomes "x[AB]y[ab]".
    assertEquals("x[AB]y[ab]", new SearchHighlighter("ab").highlight("xAByab", "[", "]"));
  }

  // The fetch task aggregates the research items and hands them to the callback.
  @Test
  public void fetchTaskDeliversResearchItems() {
    final List received = new ArrayList();
    ResearchView view = new ResearchView();
    List items = new ArrayList(ClientApp.getInstance().server().reports("BRFG"));
    // run is called directly on the test thread, so the callback has fired by the time the asserts
    // run. With 2 passed, two items arrive, the first being r1.
    new ResearchFetchTask(view, ResearchMode.REPORTS, null, 2, items, new feature.rss.FeedCallback() {
      public void received(NewsBatch batch) {
        received.addAll(batch);
      }
    }).run();
    assertEquals(2, received.size());
    assertEquals("r1", ((BrokerServer.Report)received.get(0)).id);
  }

  // A lookup result narrows the panel to the contract, an empty one resets it; cancel clicks
  // the first contract of the popup, which the popup offers for the selected rows.
  @Test
  public void lookupResultAndPopupNarrowTheReport() throws Exception {
    ResearchView view = new ResearchView();
    // DEFAULT with no filter starts the panel on all reports.
    view.applyReport(ResearchProvider.DEFAULT, null);
    ResearchPanel panel = (ResearchPanel)find(view, ResearchPanel.class);
    ResearchSelectionListener listener = new ResearchSelectionListener(panel);
    SecurityList list = new SecurityList();
    list.add(new SecurityEntry(2));
    // A lookup result holding contract 2 narrows the panel to r2. flush is needed because the
    // narrowing finishes on the event thread.
    listener.onResult(SelectPage.SYMBOL, list, SelectOperation.SELECT);
    flush();
    assertEquals(Arrays.asList("r2"), titles(newswire(panel)));
    assertFalse(newswire(panel).isAllReports());
    // An empty result resets the panel to all three reports.
    listener.onResult(SelectPage.SYMBOL, new SecurityList(), SelectOperation.SELECT);
    flush();
    assertEquals(3, titles(newswire(panel)).size());
    ResearchPanel.setPopupVisible(panel, true);
    // While the popup is visible, no search is due.
    assertFalse(ResearchPanel.isSearchDue(System.currentTimeMillis()));
    ResearchPanel.updateSelection(panel, Collections.singleton(ClientApp.getInstance().server().reports("BRFG").get(2)));
    // Cancel takes the first contract offered by the popup for the selected row r3, so only r3
    // remains.
    listener.onCancel();
    flush();
    assertEquals(Arrays.asList("r3"), titles(newswire(panel)));
    new ResearchPopupListener(panel).popupMenuWillBecomeInvisible(null);
    // Once the popup closes, a search is due again.
    assertTrue(ResearchPanel.isSearchDue(System.currentTimeMillis()));
  }

}
