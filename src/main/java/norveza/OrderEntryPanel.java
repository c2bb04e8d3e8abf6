/*
 * Lists every order placed from the ladder, one row each, in the order the rows hold them. While
 * the selected order is untransmitted, it can be made a scale order, given scale values through
 * four attribute columns and given attributes through a dialog, then released. Buy and Sell stage
 * a limit order at the best bid or ask through the window. Every cell edit rebuilds the order's
 * parameters from the scale columns, and refresh reads the values back from each placed order's
 * server report.
 */
package norveza;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

import jclient.ClientApp;
import jclient.OrderContext;
import jclient.PlacedOrder;

import jcolumn.AttributeColumn;
import jcolumn.scale.ScaleIncrementColumn;
import jcolumn.scale.ScaleInitComponentSizeColumn;
import jcolumn.scale.ScaleProfitOffsetColumn;
import jcolumn.scale.ScaleSubsequentComponentSizeColumn;

import jibtypes.TradeContext;

import jtable.basic.BasicTable;

import norrivio.Attribute;
import norrivio.AttributeRegistry;
import norrivio.Attributes;
import norveza.order.LadderOrder;

import trader.common.TradeException;

/**
 * Order entry of the ladder: its orders; a staged one can be made a scale order, given its scale
 * values and combo attributes, and transmitted.
 */
class OrderEntryPanel extends JPanel {
	/**
	 * getValueAt reads these by index, so their positions are fixed; SCALE is the index of
	 * "Scale".
	 */
	private static final String[] FIXED = {"Action", "Quantity", "Price", "Status", "Scale"};
	private static final int SCALE = 4;

	private final ClickTraderWindow m_window;
	private final LadderRows m_rows;
	/**
	 * Model column FIXED.length + i maps to m_columns[i]; the one column after them is the
	 * description.
	 */
	private final AttributeColumn[] m_columns = {new ScaleIncrementColumn(), new ScaleInitComponentSizeColumn(),
			new ScaleSubsequentComponentSizeColumn(), new ScaleProfitOffsetColumn()};
	private final Model m_model = new Model();
	private final BasicTable m_table = new BasicTable() {
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
			// The view index is converted to a model index, so moved columns still reach the right
			// attribute column. Fixed and description columns get null and use the default editor.
			AttributeColumn col = column(convertColumnIndexToModel(column));
			TableCellEditor editor = col == null ? null : col.getCellEditor(this, order(row));
			return editor != null ? editor : super.getCellEditor(row, column);
		}
	};

	OrderEntryPanel(ClickTraderWindow window, LadderRows rows) {
		super(new BorderLayout());
		m_window = window;
		m_rows = rows;
		for (AttributeColumn col : m_columns)
			col.init(ClientApp.getInstance(), null, 0);
		m_table.setModel(m_model);
		for (int i = 0; i < m_columns.length; i++) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(m_columns[i].getAlignment());
			// Renderers and widths are set by index right after setModel, while view and model
			// column order still agree.
			m_table.getColumnModel().getColumn(FIXED.length + i).setCellRenderer(renderer);
			m_table.getColumnModel().getColumn(FIXED.length + i).setPreferredWidth(m_columns[i].getWidth());
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(button("Buy", new Runnable() {
			public void run() {
				stage("BUY");
			}
		}));
		buttons.add(button("Sell", new Runnable() {
			public void run() {
				stage("SELL");
			}
		}));
		buttons.add(button("Attributes...", new Runnable() {
			public void run() {
				editAttributes();
			}
		}));
		buttons.add(button("Transmit", new Runnable() {
			public void run() {
				transmit();
			}
		}));
		add(buttons, BorderLayout.NORTH);
		add(new JScrollPane(m_table), BorderLayout.CENTER);
	}

	private static JButton button(String text, final Runnable action) {
		JButton b = new JButton(text);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				action.run();
			}
		});
		return b;
	}

	/** Reads the scale values each transmitted order's report carries into the order, then shows them. */
	void refresh() {
		for (LadderOrder order : m_rows.orders()) {
			// Orders the registry does not know yet, such as staged ones, are skipped and keep the
			// values typed for them.
			PlacedOrder placed = ClientApp.getInstance().getOrderRegistry().get(order.orderRef().getOrderId());
			if (placed == null)
				continue;
			for (AttributeColumn col : m_columns)
				col.readParameter(order, placed.getServerOrder().parameters);
		}
		// The whole table is refired because orders may have been added, not just changed.
		m_model.fireTableDataChanged();
	}

	private LadderOrder order(int row) {
		return m_rows.orders().get(row);
	}

	private AttributeColumn column(int column) {
		int i = column - FIXED.length;
		return i >= 0 && i < m_columns.length ? m_columns[i] : null;
	}

	private LadderOrder selected() {
		int row = m_table.getSelectedRow();
		// Only an untransmitted order counts as selected, so with a transmitted one selected
		// Attributes and Transmit do nothing.
		return row < 0 || order(row).orderRef().isTransmitted() ? null : order(row);
	}

	/** Stages a limit order at the best price of its side. */
	private void stage(String side) {
		m_window.placeOrder(side, m_window.quantity(), "BUY".equals(side) ? m_rows.quote().bid : m_rows.quote().ask, false);
		// Selects the model's last row, which is where addOrder appends the new order once
		// orderPlaced has run.
		m_table.setRowSelectionInterval(m_model.getRowCount() - 1, m_model.getRowCount() - 1);
	}

	private void transmit() {
		if (selected() != null)
			ClientApp.getInstance().orderManager().release(selected().orderRef().id());
		refresh();
	}

	/** Offers the attributes eligible for the staged order and takes the values typed for them. */
	private void editAttributes() {
		if (selected() == null)
			return;
		OrderContext ctx = selected().orderRef();
		// Which attributes are eligible depends on the order context and the attributes it already
		// carries.
		List<Attribute> eligible = AttributeRegistry.eligible(ctx, ctx.getSettings().getAttributes(), TradeContext.ORDER_ENTRY);
		JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
		List<JTextField> fields = new ArrayList<>();
		for (Attribute a : eligible) {
			form.add(new JLabel(a.getTag().getText()));
			// form.add returns the added field, so fields keeps the same order as eligible and
			// index i matches.
			fields.add((JTextField) form.add(new JTextField(8)));
		}
		if (eligible.isEmpty())
			form.add(new JLabel("No attributes apply to this order."));
		// After a TradeException the dialog reopens with the typed values kept, until OK succeeds
		// or the user cancels.
		while (JOptionPane.showConfirmDialog(this, form, "Order Attributes", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			try {
				Attributes result = new Attributes();
				for (int i = 0; i < eligible.size(); i++) {
					// Blank fields are left out, so clearing a field removes that attribute.
					if (fields.get(i).getText().trim().isEmpty())
						continue;
					// Builds a fresh instance of the same attribute class through its no-argument
					// constructor. A failure here is rethrown unchecked.
					Attribute a = eligible.get(i).getClass().getDeclaredConstructor().newInstance();
					a.setText(fields.get(i).getText(), ctx);
					result.add(a);
				}
				// The attributes are replaced only after every field has parsed, so a bad value
				// leaves the earlier set untouched.
				ctx.getSettings().getAttributes().clear();
				ctx.getSettings().getAttributes().addAll(result);
				refresh();
				return;
			} catch (TradeException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), "Order Attributes", JOptionPane.ERROR_MESSAGE);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The scale values the order is sent with, by key; once it is transmitted, as its report carried them. */
	private Map<String, String> parameters(LadderOrder order) {
		Map<String, String> parameters = new LinkedHashMap<>();
		// Each column adds its own keys; the LinkedHashMap keeps column order, so the description
		// lists them in that order.
		for (AttributeColumn col : m_columns)
			col.putParameter(order, parameters);
		return parameters;
	}

	/** The order's attributes and scale values, as the server reports them once transmitted. */
	private String description(LadderOrder order) {
		StringBuffer out = new StringBuffer();
		PlacedOrder placed = ClientApp.getInstance().getOrderRegistry().get(order.orderRef().getOrderId());
		// Uses the registry's attributes once the server knows the order, otherwise the local
		// settings.
		for (Attribute a : placed != null ? placed.getAttributes() : order.orderRef().getSettings().getAttributes())
			a.appendDisplay(order.orderRef(), out);
		for (Map.Entry<String, String> p : parameters(order).entrySet())
			out.append(' ').append(p.getKey()).append('=').append(p.getValue());
		return out.toString().trim();
	}

	private class Model extends AbstractTableModel {
		public int getRowCount() {
			return m_rows.orders().size();
		}

		public int getColumnCount() {
			return FIXED.length + m_columns.length + 1;
		}

		@Override
		public String getColumnName(int column) {
			return column < FIXED.length ? FIXED[column] : column(column) != null ? column(column).getTitle() : "Description";
		}

		@Override
		public Class getColumnClass(int column) {
			// Boolean makes the Scale column show a checkbox.
			return column == SCALE ? Boolean.class : Object.class;
		}

		public Object getValueAt(int row, int column) {
			LadderOrder order = order(row);
			switch (column) {
				case 0: return order.orderRef().getCreator().getSide();
				case 1: return order.orderRef().getQuantity();
				case 2: return m_rows.format(order.price());
				case 3: return order.state();
				case SCALE: return order.orderRef().isScaleOrder();
				default: return column(column) != null ? column(column).getValue(order) : description(order);
			}
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			if (column == SCALE)
				return !order(row).orderRef().isTransmitted();
			// Scale columns decide per order; the fixed and description columns are never
			// editable.
			return column(column) != null && column(column).isEditable(m_table, order(row));
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			if (column == SCALE)
				order(row).orderRef().setScaleOrder(Boolean.TRUE.equals(value));
			else
				column(column).setValue(m_table, order(row), value);
			// After any edit, the parameters are rebuilt from all four scale columns and replace
			// the old ones, so the order carries what the columns show.
			order(row).orderRef().getSettings().getParameters().clear();
			order(row).orderRef().getSettings().getParameters().putAll(parameters(order(row)));
			fireTableRowsUpdated(row, row);
		}
	}
}
