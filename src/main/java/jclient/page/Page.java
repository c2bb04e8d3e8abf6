/*
 * Serves as the table model for one trading page. Its rows are orders, and its columns come from a
 * Layout that starts as the first seven quote columns and changes through the header popup. Each
 * cell shows its column's formatted text for the row.
 */
package jclient.page;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import jclient.CustomTable;
import jclient.OrderInfo;
import jclient.TableRow;
import jcolumn.Column;
import jcolumn.Layout;

/** A trading page: a table of contract rows with the columns of its layout. */
public class Page extends AbstractTableModel {
	private final PageId m_id;
	private final List<OrderInfo> m_rows = new ArrayList<>();
	private final Layout m_layout = new Layout();
	private final QuoteColumn[] m_offered = QuoteColumn.all();
	private final List<Column> m_groups = Arrays.<Column>asList(new app.portfolio.VolatilityColumn(), new jcolumn.model.ModelColumn(), new jcolumn.SectionPositionColumn());
	private final CustomTable m_table = new CustomTable();
	private final JScrollPane m_component = new JScrollPane(m_table);

	Page(PageId id) {
		m_id = id;
		// Needs at least seven offered columns; all() gives eleven, and the rest can be added
		// through the columns menu.
		for (int i = 0; i < 7; i++) m_layout.getColumns().add(m_offered[i]);
		m_table.setModel(this);
		// row casts the table's model to SortableTableModel, so this install must run after
		// setModel and leave a model of that type in place.
		jcolumn.sort.SortController.install(m_table);
		m_table.getTableHeader().setReorderingAllowed(false);
		m_component.setPreferredSize(new Dimension(760, 260));
		m_table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) { popup(e); }

			public void mouseReleased(MouseEvent e) { popup(e); }
		});
	}

	/** The header's menu: add a column, remove the clicked one, table settings. */
	private void popup(MouseEvent e) {
		// Both press and release are checked, since platforms differ in which of the two triggers
		// a popup.
		if (!e.isPopupTrigger()) return;
		// This is a view column index; reordering is turned off, so it matches the layout index
		// that the removal uses.
		final int index = m_table.columnAtPoint(e.getPoint());
		JPopupMenu menu = new JPopupMenu();
		menu.add(new jclient.ColumnsMenu(this));
		// Needs a column under the click (-1 means none) and always keeps at least one column.
		if (index >= 0 && getColumnCount() > 1)
			menu.add("Remove Column").addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent a) {
					m_layout.removeColumn(m_layout.getColumns().getColumn(index));
					fireTableStructureChanged();
				}
			});
		menu.add(new jclient.TableSettingsMenu(m_table));
		menu.show(m_table.getTableHeader(), e.getX(), e.getY());
	}

	public PageId getId() { return m_id; }

	public CustomTable table() { return m_table; }

	JScrollPane getComponent() { return m_component; }

	public Layout getLayout() { return m_layout; }

	/** The columns this page can show: its quote columns, the option model and position columns and a blank one. */
	public List<Column> getOfferedColumns() {
		List<Column> offered = new ArrayList<>(Arrays.asList(m_offered));
		offered.addAll(m_groups);
		offered.add(new jcolumn.DummyColumn());
		return offered;
	}

	public void addColumn(Column column) {
		m_layout.addColumn(column);
		fireTableStructureChanged();
	}

	public TableRow row(int index) {
		// index is a view row; the sortable model maps it to a model row before m_rows is read.
		final OrderInfo info = m_rows.get(((jcolumn.sort.SortableTableModel) m_table.getModel()).modelRow(index));
		return new TableRow() {
			public OrderInfo rowData() {
				return info;
			}
		};
	}

	/** The row the sort sees at a model row: its contract with the contract's market data. */
	public jclient.TickerRow rowAt(int row) { return new jclient.TickerRow(m_rows.get(row).getContract()); }

	public void addRow(OrderInfo info) {
		m_rows.add(info);
		fireTableRowsInserted(m_rows.size() - 1, m_rows.size() - 1);
	}

	public int getRowCount() { return m_rows.size(); }

	public int getColumnCount() { return m_layout.getColumns().size(); }

	@Override
	public String getColumnName(int column) {
		Column c = m_layout.getColumns().getColumn(column);
		return c instanceof jcolumn.DummyColumn ? "" : c.getTitle();
	}

	public Object getValueAt(int row, int column) {
		// Each cell is the column's text, not its raw value, built from a new OrderRow over the
		// order.
		return m_layout.getColumns().getColumn(column).text(new jclient.OrderRow(m_rows.get(row)));
	}
}
