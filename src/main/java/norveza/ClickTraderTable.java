/*
 * A Swing table for a price ladder, whose model returns the same LadderRow for every cell of a row
 * and leaves each column's renderer to pick what to show. Colours come from the config's layout:
 * the table observes it and re-runs setupColors on all columns at each change. detach drops that
 * observer and the armable columns' listeners. ColumnTracker receives the table's mouse and key
 * events and routes them to listeners registered per column, tracking which column is under the
 * mouse. It also passes clicks to the column and turns a press and release in a size column into a
 * move of a pending order to the release row's price.
 */
package norveza;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import jclient.ClientApp;
import jclient.OrderContext;

import jcolumn.Column;
import jcolumn.LabelProvider;
import jcolumn.Layout;
import jcolumn.sort.LabelSortRenderer;

import jtable.basic.DragSourceTable;

import norveza.columns.ArmableColumn;
import norveza.columns.ClickTraderAskSizeColumn;
import norveza.columns.ClickTraderBaseColumn;
import norveza.columns.ClickTraderBidSizeColumn;
import norveza.columns.ClickTraderPriceColumn;
import norveza.columns.ClickTraderSizeColumn;

import pelbetec.HotkeyMouseEvent;

/**
 * The price ladder: bid sizes, prices and ask sizes by price level; every cell's value is its
 * LadderRow.
 */
public class ClickTraderTable extends JTable implements ClickTraderView, DragSourceTable {
	public static final Color DEFAULT_PRICE_BG = new Color(0xF2F2F2);
	public static final Color BID_BG = new Color(0x9FC5F8);
	public static final Color ASK_BG = new Color(0xF4A6A6);
	public static final Color LAST_BG = new Color(0xFFE066);
	public static final Color LOW_BG = new Color(0xD9D2E9);
	public static final Color HIGH_BG = new Color(0xD9EAD3);
	public static final Color BID_FG = new Color(0x0B3D91);
	public static final Color ASK_FG = new Color(0x8B0000);
	public static final Color LAST_FG = Color.BLACK;
	public static final Color LOW_FG = new Color(0x4B0082);
	public static final Color HIGH_FG = new Color(0x1E5E1E);
	public static final Color BID_SIZE_BG = new Color(0xE3EEFC);
	public static final Color ASK_SIZE_BG = new Color(0xFCE8E8);
	public static final Color BID_ARMED_BG = new Color(0x1F5FBF);
	public static final Color ASK_ARMED_BG = new Color(0xBF1F1F);
	public static final Color FILLED_BG = new Color(0x7FD17F);
	public static final Color PARTIAL_BG = new Color(0xC6E27A);
	public static final Color PENDING_BG = new Color(0xFFC266);

	private final ClickTraderWindow m_window;
	private final LadderRows m_rows;
	private final List<ClickTraderBaseColumn> m_columns;
	private final Model m_model = new Model();
	private final ColumnTracker m_tracker = new ColumnTracker();
	private final LabelSortRenderer m_priceHeader;
	/**
	 * The Observable is the config's Layout, the only object this observer is registered on, which
	 * is why the cast holds.
	 */
	private final Observer m_colors = new Observer() {
		public void update(Observable layout, Object arg) {
			for (ClickTraderBaseColumn col : m_columns)
				col.setupColors(ClientApp.getInstance(), (Layout) layout, col.getColorEntity());
			repaint();
		}
	};

	ClickTraderTable(ClickTraderWindow window, LadderRows rows) {
		m_window = window;
		m_rows = rows;
		// This order fixes the model column indices: 0 is bid size, 1 is price and 2 is ask size.
		// columnAt maps view indices back to these.
		m_columns = Arrays.asList(new ClickTraderBidSizeColumn(), new ClickTraderPriceColumn(), new ClickTraderAskSizeColumn());
		// Setting the model lets JTable create one TableColumn per getColumnCount, and the loop
		// below configures those columns by index.
		setModel(m_model);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The symbol is captured once for the header label. A null context shows the symbol alone;
		// otherwise the label is the symbol followed by the creator's side and the quantity.
		final String contract = rows.contract().getSymbol();
		m_priceHeader = new LabelSortRenderer(new LabelProvider() {
			public String getLabel(OrderContext ctx) {
				return ctx == null ? contract : contract + " " + ctx.getCreator().getSide() + " " + ctx.getQuantity();
			}
		});
		for (int i = 0; i < m_columns.size(); i++) {
			ClickTraderBaseColumn col = m_columns.get(i);
			col.setInstrument(rows.contract());
			TableColumn tc = getColumnModel().getColumn(i);
			// The column's unique key becomes the identifier, and setShowCumulative re-reads it
			// after a size column changes mode.
			tc.setIdentifier(col.getUniqueKey());
			tc.setCellRenderer(col.getCellRenderer());
			if (col instanceof ClickTraderPriceColumn)
				tc.setHeaderRenderer(m_priceHeader);
			// Armable columns attach their listeners to this table here and remove them again in
			// detach.
			if (col instanceof ArmableColumn)
				((ArmableColumn) col).attachListeners(this);
		}
		// Applies the current colours at once, then follows later layout changes; detach removes
		// this observer.
		m_colors.update(config().layout(), null);
		config().layout().addObserver(m_colors);
		// The tracker receives mouse, motion and key events from the table and passes them on per
		// column.
		addMouseListener(m_tracker);
		addMouseMotionListener(m_tracker);
		addKeyListener(m_tracker);
	}

	public Model model() {
		return m_model;
	}

	public ColumnTracker columnTracker() {
		return m_tracker;
	}

	/**
	 * Returns the live row list itself, so callers see later changes to the ladder.
	 */
	public List rows() {
		return m_rows;
	}

	public List columns() {
		return m_columns;
	}

	/** The market trades within the shown levels. */
	public boolean isActiveLevel() {
		// True as soon as any shown row is flagged as the last price; an empty ladder gives false.
		for (LadderRow row : m_rows) {
			if (row.isLast())
				return true;
		}
		return false;
	}

	public ClickTraderConfig config() {
		return m_window.config();
	}

	public ClickTraderWindow.Trading armState() {
		return m_window.trading();
	}

	public ClickTraderWindow session() {
		return m_window;
	}

	public void selectRow(LadderRow row) {
		// A row that is not in the ladder gives index -1 and leaves the selection unchanged.
		int i = m_rows.indexOf(row);
		if (i >= 0)
			setRowSelectionInterval(i, i);
	}

	/** The header of the price column follows the ladder's last order. */
	void setOrderContext(jclient.OrderContext ctx) {
		// The price header's label is computed from this sort value, and repainting the header
		// shows the new label immediately.
		m_priceHeader.setSortValue(ctx);
		getTableHeader().repaint();
	}

	/**
	 * Without this call, the layout keeps a reference to this table through m_colors and keeps
	 * recolouring and repainting it.
	 */
	void detach() {
		config().layout().deleteObserver(m_colors);
		for (ClickTraderBaseColumn col : m_columns) {
			if (col instanceof ArmableColumn)
				((ArmableColumn) col).detachListeners(this);
		}
	}

	/** Shows cumulative sizes in the size columns, or the sizes at each price. */
	void setShowCumulative(boolean cumulative) {
		for (int i = 0; i < m_columns.size(); i++) {
			if (m_columns.get(i) instanceof ClickTraderSizeColumn) {
				ClickTraderSizeColumn col = (ClickTraderSizeColumn) m_columns.get(i);
				col.setShowCumulative(cumulative);
				// The identifier is re-read after the mode change, so the TableColumn carries
				// whatever key the column now reports.
				col.advanceCycle();
				getColumnModel().getColumn(i).setIdentifier(col.getUniqueKey());
			}
		}
		repaint();
	}

	public class Model extends AbstractTableModel {
		public LadderRows content() {
			return m_rows;
		}

		public int getRowCount() {
			return m_rows.size();
		}

		public int getColumnCount() {
			return m_columns.size();
		}

		@Override
		public String getColumnName(int column) {
			return m_columns.get(column).getTitle();
		}

		/**
		 * The column index is ignored because every cell of a row holds the same LadderRow and
		 * renderers choose the field to show.
		 */
		public Object getValueAt(int row, int column) {
			return m_rows.get(row);
		}
	}

	/**
	 * Hands mouse and key events to the listeners of the column under the mouse and clicks to the
	 * column; an order dragged in a size column moves to the price it is dropped at.
	 */
	public class ColumnTracker extends MouseInputAdapter implements KeyListener {
		/**
		 * Mouse and motion listeners share one list per column and are told apart with instanceof
		 * at dispatch. Key listeners are one per column, so adding a second one replaces the
		 * first.
		 */
		private final Map<Object, List<EventListener>> m_listeners = new HashMap<>();
		private final Map<Object, KeyListener> m_keys = new HashMap<>();
		private ClickTraderBaseColumn m_current;

		/**
		 * Creates and stores an empty list on first use. This includes the null key when no column
		 * is current, which HashMap accepts.
		 */
		private List<EventListener> of(Object col) {
			List<EventListener> listeners = m_listeners.get(col);
			if (listeners == null) {
				listeners = new ArrayList<>();
				m_listeners.put(col, listeners);
			}
			return listeners;
		}

		public void addMouseListener(Column col, MouseListener l) {
			of(col).add(l);
		}

		public void removeMouseListener(Column col, MouseListener l) {
			// Removing a listener that was never added changes nothing, and the empty list stays
			// in the map.
			of(col).remove(l);
		}

		public void addMouseMotionListener(Column col, MouseMotionListener l) {
			of(col).add(l);
		}

		public void removeMouseMotionListener(Column col, MouseMotionListener l) {
			of(col).remove(l);
		}

		public void addKeyListener(Object col, KeyListener l) {
			m_keys.put(col, l);
		}

		public void removeKeyListener(Object col, KeyListener l) {
			// The two-argument remove drops the entry only if it still maps to this exact
			// listener.
			m_keys.remove(col, l);
		}

		private ClickTraderBaseColumn columnAt(MouseEvent e) {
			int col = columnAtPoint(e.getPoint());
			// The view index is converted to the model index, so reordered columns still map to
			// the right ladder column. A point off all columns gives -1 and so null.
			return col < 0 ? null : m_columns.get(convertColumnIndexToModel(col));
		}

		private LadderRow rowAt(MouseEvent e) {
			int row = rowAtPoint(e.getPoint());
			// The view row index is used directly as an index into m_rows.
			return row < 0 ? null : m_rows.get(row);
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			ClickTraderBaseColumn col = columnAt(e);
			// Moving into another column, or off all columns where col is null, sends mouseExited
			// to the old column's listeners and mouseEntered to the new one's before the move is
			// dispatched.
			if (col != m_current) {
				for (EventListener l : of(m_current))
					if (l instanceof MouseListener) ((MouseListener) l).mouseExited(e);
				m_current = col;
				for (EventListener l : of(col))
					if (l instanceof MouseListener) ((MouseListener) l).mouseEntered(e);
			}
			// The move goes to the listeners of the column now under the mouse, after any exit and
			// enter pair.
			for (EventListener l : of(col))
				if (l instanceof MouseMotionListener) ((MouseMotionListener) l).mouseMoved(e);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			for (EventListener l : of(m_current))
				if (l instanceof MouseListener) ((MouseListener) l).mouseExited(e);
			// Clearing this makes the next mouseMoved send mouseEntered again and stops key events
			// from reaching the old column.
			m_current = null;
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			ClickTraderBaseColumn col = columnAt(e);
			LadderRow row = rowAt(e);
			// A click outside any cell only repaints.
			if (col != null && row != null)
				col.click(ClickTraderTable.this, row, new HotkeyMouseEvent(e), e.getModifiersEx());
			repaint();
		}

		@Override
		public void mousePressed(MouseEvent e) {
			LadderRow row = rowAt(e);
			// A drag starts only on a size-column row that has a pending order. columnAt is
			// evaluated twice here for the same point.
			if (columnAt(e) instanceof ClickTraderSizeColumn && row != null && row.hasPendingOrder())
				((ClickTraderSizeColumn) columnAt(e)).setDragState(ClickTraderTable.this, true, row, e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			LadderRow target = rowAt(e);
			// Every size column is checked, not only the one under the release point. Each row a
			// column marks as both drag target and drag origin has its order moved to the target
			// row's price. Releasing on that same row, or off the rows, moves nothing, and each
			// size column's drag state is then cleared.
			for (ClickTraderBaseColumn col : m_columns) {
				if (!(col instanceof ClickTraderSizeColumn))
					continue;
				ClickTraderSizeColumn size = (ClickTraderSizeColumn) col;
				for (LadderRow origin : m_rows) {
					if (target != null && target != origin && size.isDragTarget(origin) && size.isDragOrigin(origin, e))
						m_window.moveOrder(origin.order(), target.price());
				}
				size.setDragState(ClickTraderTable.this, false, null, e);
			}
			repaint();
		}

		public void keyPressed(KeyEvent e) {
			// Key events go only to the key listener of the column under the mouse. With no
			// current column, only a listener stored under a null key would receive them.
			if (m_keys.containsKey(m_current))
				m_keys.get(m_current).keyPressed(e);
		}

		public void keyReleased(KeyEvent e) {
			if (m_keys.containsKey(m_current))
				m_keys.get(m_current).keyReleased(e);
		}

		/**
		 * Typed keys are not routed to any column.
		 */
		public void keyTyped(KeyEvent e) {
		}
	}
}
