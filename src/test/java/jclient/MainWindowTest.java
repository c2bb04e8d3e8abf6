/*
 * Tests the client's main window against a stub broker server loaded from a sample data file.
 * Before each test, startApp points the home directory at a fresh temp folder and starts
 * ClientApp. open then builds, registers and lays out the window in one event-thread task, and
 * close disposes whatever window m_window holds. Helpers find parts of the window by their
 * position in the component tree, read the current page, and flush the Swing queue. The tests
 * check startup, settings recovery, header and toolbar state, the upgrade ticker, quotes on the By
 * Type tab, lookup, issuers, sizes and workspaces.
 */
package jclient;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import belvalio.UpgradeHistory;
import jclient.page.Page;
import jccp.MarketDataRequest;
import jccp.MarketDataType;
import jccp.TickValue;

public class MainWindowTest {
	/**
	 * Set by open or by the startup test. It stays null in tests that never build a window, and
	 * close skips disposal in that case.
	 */
	private MainWindow m_window;

	@Before
	public void startApp() throws Exception {
		// A fresh temp home means every test starts with no .jclient/settings.ser, so settings
		// written by one test cannot reach the next.
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
	}

	@After
	public void close() throws Exception {
		// Disposal runs on the event thread and is awaited, so the window is gone before the next
		// test restarts the app.
		if (m_window != null) SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { m_window.dispose(); }
		});
	}

	/**
	 * All three steps run in one awaited event-thread task. Callers therefore get the window only
	 * after it is fully laid out and registered as the main frame.
	 */
	private MainWindow open() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_window = new MainWindow(ClientApp.getInstance(), new trader.common.ServiceRegistry());
				ClientApp.getInstance().setMainFrame(m_window);
				m_window.buildLayout();
			}
		});
		return m_window;
	}

	/**
	 * Relies on a fixed nesting: a scroll pane first in the content pane, whose view's first child
	 * holds the header first. Any change to that layout turns these casts or indexes into
	 * exceptions.
	 */
	private static Component header(MainWindow w) {
		JScrollPane scroll = (JScrollPane) w.getContentPane().getComponent(0);
		return ((Container) ((Container) scroll.getViewport().getView()).getComponent(0)).getComponent(0);
	}

	private static Page page() { return ClientApp.getInstance().pages().page(ClientApp.getInstance().pages().current()); }

	/**
	 * An empty task that is posted and awaited returns only after every event queued before it has
	 * run.
	 */
	private static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {}
		});
	}

	@Test
	public void startOpensMainWindowWithHeaderToolbarAndPage() throws Exception {
		Main.main(new String[] { "stubs/sample-data.xml" });
		flush();
		// the welcome screen shows first; the main window is built a moment later
		assertNull(ClientApp.getInstance().getMainFrame());
		// Polls at most 50 times at 100 ms, so the test waits about five seconds for the main
		// frame before the next lines fail on it.
		for (int i = 0; i < 50 && ClientApp.getInstance().getMainFrame() == null; i++) Thread.sleep(100);
		flush();
		m_window = (MainWindow) ClientApp.getInstance().getMainFrame();
		assertTrue(m_window.isVisible());
		assertTrue(header(m_window).isVisible());
		assertEquals("Menu", ((JButton) m_window.getToolbar().getComponent(0)).getText());
		assertTrue(SwingUtilities.isDescendingFrom(ClientApp.getInstance().pages(), m_window));
		// The first page holds one row per contract the stub server knows.
		assertEquals(ClientApp.getInstance().server().contracts().size(), page().getRowCount());
	}

	@Test
	public void unreadableSettingsAreSaidAtStartAndDefaultsUsed() throws Exception {
		File file = new File(System.getProperty("user.home"), ".jclient/settings.ser");
		file.getParentFile().mkdirs();
		// Three arbitrary bytes are not a readable settings file. This forces start down its
		// fallback path.
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		ji18n.messages.MessageBatch startupMessages = new ji18n.messages.MessageBatch();
		// The app is started a second time with a batch the test keeps, so it can read the message
		// start reported about the bad file.
		ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), startupMessages);
		assertTrue(startupMessages.getMessages().get(0).contains("could not be read, using defaults"));
		assertTrue(ClientApp.getInstance().getSettings().isToolbarEnabled());
	}

	@Test
	public void headerShownOnActivationHiddenWhenAnotherWindowIsActive() throws Exception {
		MainWindow w = open();
		w.onStateChanged(true);
		assertTrue(header(w).isVisible());
		w.onFocusChanged(false);
		assertFalse(header(w).isVisible());
	}

	@Test
	public void firstRunSetsUpToolbarOnceAndKeepsIt() throws Exception {
		open();
		File file = new File(System.getProperty("user.home"), ".jclient/settings.ser");
		// Reloading the file from disk shows the toolbar-initialized flag was saved, not just set
		// in memory.
		assertTrue(ClientSettings.load(file, new ji18n.messages.MessageBatch()).getUpgradeHistory().isToolbarInitialized());
		assertTrue(ClientApp.getInstance().getSettings().isToolbarEnabled());
		assertTrue(m_window.getToolbar().isVisible());
		JMenuItem showToolbar = jclient.action.ui2menu.ViewItems.optionItem(ClientApp.getInstance(), false);
		ClientApp.getInstance().getSettings().setToolbarEnabled(false);
		// The View menu item follows the setting. Once the setting is off, the item is unselected,
		// and clicking it switches the setting back on.
		assertFalse(showToolbar.isSelected());
		showToolbar.doClick();
		assertTrue(ClientApp.getInstance().getSettings().isToolbarEnabled());
	}

	@Test
	public void tickerOnlyWhileNoticeCountUnderFive() throws Exception {
		UpgradeHistory history = ClientApp.getInstance().getSettings().getUpgradeHistory();
		history.setTickerIndex(3, 5);
		history.setTickerIndex(1, 5);
		assertEquals(1, history.getNoticeCount());
		assertTrue(hasTicker(open()));
		// The first window is disposed here because close disposes only the window that the second
		// open leaves in m_window.
		m_window.dispose();
		// Ten more calls alternating between index 2 and index 1 bring the notice count to 5, and
		// at 5 no ticker is added.
		for (int i = 0; i < 10; i++) history.setTickerIndex(i % 2 == 0 ? 2 : 1, 5);
		assertEquals(5, history.getNoticeCount());
		assertFalse(hasTicker(open()));
	}

	private static boolean hasTicker(MainWindow w) {
		// Only direct children of the title bar are checked.
		for (Component c : w.getTitleBar().getComponents()) if (c instanceof UpgradeTicker) return true;
		return false;
	}

	@Test
	public void pageRowKeepsLiveQuoteWhenByTypeIsShownByTypeTakesServerChangesOnlyWhileShownAndColumnMenuAddsColumn() throws Exception {
		open();
		Page page = page();
		OrderInfo row = page.row(0).rowData();
		MarketDataRequest request = new MarketDataRequest(row, 101.5, MarketDataType.TOP);
		request.setBid(new TickValue(4, 397));
		ClientApp.getInstance().marketDataProcessor().process(request);
		assertEquals("99.25", page.getValueAt(0, 2));
		// Column 5 shows the request's 101.5 formatted to two decimals.
		assertEquals("101.50", page.getValueAt(0, 5));
		final jclient.page.Pages pages = ClientApp.getInstance().pages();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { m_window.setVisible(true); pages.setSelectedIndex(pages.indexOfTab("By Type")); }
		});
		// The 600 ms waits give the tab switch time to take effect before the cell is read.
		Thread.sleep(600);
		assertEquals("showing By Type keeps the live quote", "101.50", page.getValueAt(0, 5));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { pages.setSelectedIndex(0); }
		});
		// The server quote changes while By Type is hidden. The page keeps 101.50 until By Type is
		// selected again, and then it shows 102.00.
		ClientApp.getInstance().server().quote(row.getConId()).last = 102;
		Thread.sleep(600);
		assertEquals("hidden By Type rows take no server change", "101.50", page.getValueAt(0, 5));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { pages.setSelectedIndex(pages.indexOfTab("By Type")); }
		});
		Thread.sleep(600);
		assertEquals("shown again, they take it", "102.00", page.getValueAt(0, 5));
		assertEquals("1.0841", page.getValueAt(9, 2));
		ColumnsMenu menu = new ColumnsMenu(page);
		int columns = page.getColumnCount();
		// Item 8 of the columns menu is Description. Clicking it adds exactly one column, after
		// which updateVisibility returns false.
		ColumnMenuItem item = (ColumnMenuItem) menu.getItem(8);
		assertEquals("Description", item.getColumnTitle());
		item.doClick();
		assertEquals(columns + 1, page.getColumnCount());
		assertFalse(item.updateVisibility());
		// The first item of the table settings menu sets the table flag in the launch options.
		JMenuItem flag = new TableSettingsMenu(page.table()).getItem(0);
		flag.doClick();
		assertTrue(ClientApp.getInstance().getSettings().getLaunchOptions().isTableFlag());
	}

	@Test
	public void lookupBySymbolAddsContractToPage() throws Exception {
		open();
		LookupPanel panel = new LookupPanel();
		// The panel's first child holds the search text field as its own first child.
		JPanel top = (JPanel) panel.getComponent(0);
		((javax.swing.JTextField) top.getComponent(0)).setText("MSFT");
		panel.find();
		int rows = page().getRowCount();
		// The found contract is appended, so its index equals the row count taken before the add.
		panel.addSelected();
		assertEquals(rows + 1, page().getRowCount());
		assertEquals("MSFT", page().row(rows).rowData().getSymbol());
		Component label = new TypeCellRenderer(panel, new LookupMode()).getListCellRendererComponent(new javax.swing.JList(), LookupMode.CODES[2], 0, false, false);
		assertEquals("Contract ID", ((javax.swing.JLabel) label).getText());
	}

	@Test
	public void issuerComboAndSizeFollowPages() throws Exception {
		open();
		IssuerCombo combo = new IssuerCombo();
		// The combo lists distinct issuers. A second row for an issuer already listed (contract
		// 20) leaves the count at 11.
		assertEquals("the data file's 11 issuers", 11, combo.getItemCount());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { ClientApp.getInstance().pages().addToCurrent(jclient.page.Pages.rowFor(20)); }
		});
		flush();
		assertEquals("a second EUR.USD row adds no issuer", 11, combo.getItemCount());
		page().table().setRowSelectionInterval(0, 0);
		OrderContext[] selected = ClientApp.getInstance().pages().selectedContexts();
		SizeUpdater updater = new SizeUpdater();
		updater.setValue(300);
		flush();
		// The flush lets the updater's value of 300 settle before the task applies it to the
		// contexts selected at row 0.
		new SizeUpdateTask(updater, selected, true).run();
		assertEquals(300, ClientApp.getInstance().pages().orderContext().getQuantity());
		final ComboPanel panel = new ComboPanel(LookupMode.CODES);
		// A one-element array lets the anonymous Runnable pass its result out, because it can only
		// capture final locals.
		final boolean[] shown = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_window.getContentPane().add(panel, java.awt.BorderLayout.NORTH);
				m_window.setVisible(true);
				// The panel is added to the shown window first, so the combo is on screen when the
				// task opens its list.
				new PopupShowTask(new ComboFocusHandler(panel)).run();
				shown[0] = ComboPanel.comboOf(panel).isPopupVisible();
			}
		});
		assertTrue("the task opens the combo's list", shown[0]);
	}

	@Test
	public void workspaceSwitchClosesAndRestoresItsWindows() throws Exception {
		open();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { feature.activitymonitor.ActivityMonitorActions.showContent(feature.activitymonitor.ActivityMonitorContentType.TRADES); }
		});
		assertEquals(1, monitors());
		final jtscomponents.workspacecombo.WorkspaceCombo combo = jtscomponents.workspacecombo.WorkspaceCombo.create(m_window, null, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			// Switching to Workspace 2 closes the Default workspace's monitor window, and
			// switching back restores it.
			public void run() { combo.setSelectedItem("Workspace 2"); }
		});
		assertEquals(0, monitors());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { combo.setSelectedItem("Default"); }
		});
		assertEquals(1, monitors());
		// After this click, the settings record the Default workspace as holding one TRADES
		// monitor.
		jclient.action.ui2menu.ViewItems.appItem(ClientApp.getInstance()).doClick();
		assertEquals(java.util.Collections.singletonList("TRADES"), ClientApp.getInstance().getSettings().getWorkspaces().get("Default"));
	}

	@Test
	public void byTypeSumsSectionsTakesLateRowsActsOnItsSelectionAndSortsWithinSections() throws Exception {
		open();
		final jclient.page.Pages pages = ClientApp.getInstance().pages();
		// The By Type tab holds a scroll pane whose viewport view is the sectioned table.
		jtable.active.ActiveTable table = (jtable.active.ActiveTable) ((JScrollPane) pages.getComponentAt(pages.indexOfTab("By Type"))).getViewport().getView();
		assertEquals("1,238.5", cell(table, 0, 2));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { pages.addToCurrent(jclient.page.Pages.rowFor(3)); }
		});
		// The row added for contract 3 goes into the STK section, and its header count rises to 6.
		assertEquals("- STK (6)", cell(table, 0, 0));
		pages.setSelectedIndex(pages.indexOfTab("By Type"));
		table.setRowSelectionInterval(2, 2);
		// A selection made in the By Type table becomes the app's selected row.
		assertEquals("MSFT", pages.selectedRow().getSymbol());
		java.awt.Rectangle bid = table.getTableHeader().getHeaderRect(2);
		// A click on the bid column header sorts rows inside their sections. Row 2 and row 6 then
		// hold SAP and MSFT, each with its own rendered prefix.
		table.getTableHeader().dispatchEvent(new java.awt.event.MouseEvent(table.getTableHeader(), java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, bid.x + 1, bid.y + 1, 1, false));
		assertEquals("| SAP", cell(table, 2, 0));
		assertEquals("L MSFT", cell(table, 6, 0));
	}

	private static String cell(javax.swing.JTable t, int row, int col) {
		// Reads text through the table's renderer, so the assertions see formatted text rather
		// than raw model values.
		return ((javax.swing.JLabel) t.prepareRenderer(t.getCellRenderer(row, col), row, col)).getText();
	}

	/**
	 * Counts only displayable windows, so monitors that were closed but are still registered do
	 * not count.
	 */
	private static int monitors() {
		int count = 0;
		for (Object w : ClientApp.getInstance().getActivityMonitorManager().getWindows())
			if (((trader.tab.TabbedWindow) w).isDisplayable()) count++;
		return count;
	}
}
