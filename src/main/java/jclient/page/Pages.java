package jclient.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import feature.company.issuer.Issuer;
import feature.company.issuer.IssuerChangeListener;
import jclient.ClientApp;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.OrderRow;
import jclient.Quote;
import jclient.SizeUpdater;
import jcolumn.Column;
import jcolumn.sort.CompareUtils;
import jtable.active.ActiveTable;
import jtable.row.SectionRow;
import jutils.NumberUtils;
import standin.BrokerServer;

/**
 * The trading pages of the main window, one tab each. The first page lists the contracts of the
 * server; a row's quote is filled from the server and follows whatever else sets it.
 */
public class Pages extends JTabbedPane {
	private final Map<PageId, Page> m_pages = new LinkedHashMap<>();
	private boolean m_separators = true;
	private final Map<String, Issuer> m_issuers = new TreeMap<>();
	private final List<IssuerChangeListener> m_issuerListeners = new ArrayList<>();
	private final Map<OrderInfo, OrderContext> m_contexts = new IdentityHashMap<>();
	private final SizeUpdater m_size = new SizeUpdater();
	private final JPanel m_component = new JPanel(new BorderLayout());
	private PageId m_current;
	private final SectionRow m_byType;
	private final ActiveTable m_byTypeTable;
	private int m_sortColumn = -1;
	private boolean m_ascending;

	public Pages(BrokerServer server) {
		Page first = add(new PageId("Page 1", true));
		m_byType = new SectionRow(first.getLayout());
		m_byTypeTable = new ActiveTable(m_byType);
		m_byTypeTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				sortByType(m_byTypeTable.convertColumnIndexToModel(m_byTypeTable.columnAtPoint(e.getPoint())));
			}
		});
		if (server != null) for (BrokerServer.Contract c : server.contracts()) addRow(first, rowFor(c.conid));
		addTab("By Type", new JScrollPane(m_byTypeTable));
		JPanel sizeBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		sizeBar.add(new JLabel("Order size:"));
		sizeBar.add(m_size);
		m_component.add(this, BorderLayout.CENTER);
		m_component.add(sizeBar, BorderLayout.SOUTH);
		new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Page p : m_pages.values())
					if (p.getRowCount() > 0) p.fireTableRowsUpdated(0, p.getRowCount() - 1);
				m_byType.refresh();
			}
		}).start();
	}

	/** The app's one order of the contract, its quote filled from the server. */
	public static OrderInfo rowFor(int conid) {
		OrderInfo info = ClientApp.getInstance().getSession().getOrderInfo(conid);
		if (NumberUtils.isInvalid(info.prices().last())) ClientApp.getInstance().getMarketDataManager().refresh(info);
		return info;
	}

	public static void fill(OrderInfo info, BrokerServer.Quote quote) {
		Quote q = info.prices();
		q.setBid(quote.bid);
		q.setAsk(quote.ask);
		q.setLast(quote.last);
		q.setBidSize(quote.bidSize);
		q.setAskSize(quote.askSize);
		q.setVolume(quote.volume);
		info.fireQuoteChanged();
	}

	private Page add(PageId id) {
		Page page = new Page(id);
		m_pages.put(id, page);
		if (m_current == null) m_current = id;
		page.table().setShowHorizontalLines(m_separators);
		applyTableFlag(page.table());
		page.table().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				m_size.post(false);
			}
		});
		addTab(id.getTitle(), page.getComponent());
		return page;
	}

	public Page page(PageId id) { return m_pages.get(id); }

	/** The selected page; while another tab is selected, the page selected last. */
	public PageId current() {
		for (Page p : m_pages.values())
			if (p.getComponent() == getSelectedComponent()) m_current = p.getId();
		return m_current;
	}

	/** Runs an action page's action, shows a trading page (made on first use), or says the page is not part of this program. */
	public void open(PageId id) {
		if (id instanceof ActionPageId)
			((ActionPageId) id).getAction().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, id.getTitle()));
		else if (!id.isTradingPage())
			jclient.action.ui2menu.ViewItems.notInProgram(id.getTitle());
		else
			setSelectedComponent((page(id) != null ? page(id) : add(id)).getComponent());
	}

	public void newPage() { open(new PageId("Page " + (m_pages.size() + 1), true)); }

	/** The order of the selected row of By Type while it is shown, else of the current page; or null. */
	public OrderInfo selectedRow() {
		if (getSelectedIndex() == indexOfTab("By Type")) {
			int row = m_byTypeTable.getSelectedRow();
			return row < 0 ? null : m_byType.getRow(row).getInfo();
		}
		Page page = page(current());
		int row = page == null ? -1 : page.table().getSelectedRow();
		return row < 0 ? null : page.row(row).rowData();
	}

	/** The order context of the selected row, the one hotkeys act on. */
	public OrderContext orderContext() {
		OrderInfo row = selectedRow();
		return row == null ? null : contextOf(row);
	}

	private OrderContext contextOf(OrderInfo row) {
		OrderContext context = m_contexts.get(row);
		if (context == null) {
			context = new OrderContext(row, new OrderCreator("BUY", 100, null));
			m_contexts.put(row, context);
		}
		return context;
	}

	/** The order contexts of the selected rows of the current page. */
	public OrderContext[] selectedContexts() {
		Page page = page(current());
		int[] rows = page == null ? new int[0] : page.table().getSelectedRows();
		OrderContext[] result = new OrderContext[rows.length];
		for (int i = 0; i < rows.length; i++) result[i] = contextOf(page.row(rows[i]).rowData());
		return result;
	}

	/** The pages with the order size of their selected rows below them. */
	public JPanel getComponent() { return m_component; }

	public void addToCurrent(OrderInfo info) { addRow(page(current()), info); }

	/** Sorts the rows of By Type within each section by the column; a second click reverses the order. */
	private void sortByType(final int column) {
		if (column < 0) return;
		m_ascending = column != m_sortColumn || !m_ascending;
		m_sortColumn = column;
		final Column c = m_byType.createLayout().getColumns().getColumn(column);
		final int direction = m_ascending ? 1 : -1;
		m_byType.sortRows(new Comparator<OrderRow>() {
			public int compare(OrderRow r1, OrderRow r2) {
				Object v1 = c.getValue(r1);
				Object v2 = c.getValue(r2);
				if (v1 instanceof Number && v2 instanceof Number)
					return direction * CompareUtils.compareDoubles(((Number) v1).doubleValue(), ((Number) v2).doubleValue(), false);
				return direction * CompareUtils.compareStrings(c.text(r1), c.text(r2));
			}
		});
	}

	/** Adds the row, to By Type too when the page is the one By Type groups, and tells the issuer listeners of its issuer, the company its description names. */
	private void addRow(Page page, OrderInfo info) {
		page.addRow(info);
		if (page.getLayout() == m_byType.createLayout()) m_byType.addRow(new OrderRow(info), info.getSecType());
		String name = info.getDescription();
		Issuer existing = m_issuers.get(name);
		for (IssuerChangeListener l : m_issuerListeners) l.onIssuerUpdateStart(info, "ROW");
		if (existing == null) m_issuers.put(name, new Issuer(name));
		for (IssuerChangeListener l : m_issuerListeners) {
			if (existing == null) l.onIssuerAdded(info, m_issuers.get(name));
			else l.onIssuerChanged(info, existing);
			l.onIssuerUpdateEnd(info, "ROW");
		}
	}

	public Collection<Issuer> issuers() { return m_issuers.values(); }

	public void addIssuerListener(IssuerChangeListener listener) { m_issuerListeners.add(listener); }

	public void setRowSeparators(boolean show) {
		m_separators = show;
		for (Page p : m_pages.values()) p.table().setShowHorizontalLines(show);
	}

	/** The launch options' table flag fits the columns of every page to its width. */
	public void applyTableFlag(JTable table) {
		boolean fit = ClientApp.getInstance().getSettings().getLaunchOptions().isTableFlag();
		table.setAutoResizeMode(fit ? JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF);
	}

	public void applyTableFlag() {
		for (Page p : m_pages.values()) applyTableFlag(p.table());
	}
}
