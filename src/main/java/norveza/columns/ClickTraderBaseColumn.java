package norveza.columns;

import java.awt.Color;
import java.awt.Component;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import norveza.ClickTraderView;
import norveza.LadderRow;
import norveza.columns.renders.RendererType;

import jclient.ClientApp;
import jclient.ContractData;
import jclient.DataRow;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BasicTableView;

import jutils.NumberUtils;

import pelbetec.HotkeyMouseEvent;

/**
 * A column of the price ladder. Its cells are rendered from the row object (a LadderRow) and a
 * click on one is offered to the column.
 */
public abstract class ClickTraderBaseColumn extends Column {
	private Color m_bg;
	private Color m_fg;
	private transient ContractData m_instrument;
	private transient TableCellRenderer m_renderer;

	protected ClickTraderBaseColumn(int id) {
		super(id, null);
	}

	public abstract RendererType getRenderer();

	public abstract Object getCellValue(DataRow row);

	protected abstract boolean handleClick(ClickTraderView table, LadderRow rowObj, HotkeyMouseEvent e, int modifiers);

	/** Offers a click on one of this column's cells; true when the column consumed it. */
	public final boolean click(ClickTraderView table, LadderRow rowObj, HotkeyMouseEvent e, int modifiers) {
		return handleClick(table, rowObj, e, modifiers);
	}

	/** The colour entity of the column, which is its preset type id. */
	public int getColorEntity() {
		return getId();
	}

	/**
	 * Takes the colours the layout sets for the colour entity, each through the column's setter of
	 * that name; subclasses fill the colours the layout left unset with their defaults.
	 */
	public void setupColors(ClientApp client, Layout layout, int colorEntity) {
		if (layout == null)
			return;
		for (Map.Entry<String, Color> color : layout.getColors(colorEntity).entrySet()) {
			try {
				getClass().getMethod("set" + color.getKey(), Color.class).invoke(this, color.getValue());
			} catch (Exception e) {
				NumberUtils.logError(e);
			}
		}
	}

	public Color getBackgroundColor() {
		return m_bg;
	}

	public void setBackgroundColor(Color bg) {
		m_bg = bg;
	}

	public Color getForegroundColor() {
		return m_fg;
	}

	public void setForegroundColor(Color fg) {
		m_fg = fg;
	}

	public ContractData instrument() {
		return m_instrument;
	}

	public void setInstrument(ContractData instrument) {
		m_instrument = instrument;
	}

	public String getUniqueKey() {
		return title;
	}

	/** Shows the cell value in the table font; value is the row object. */
	public void renderCell(BasicTableView table, Object value, Component comp, boolean isSelected, boolean cellHasFocus) {
		Object text = getCellValue((DataRow) value);
		((JLabel) comp).setText(text == null ? "" : text.toString());
		comp.setFont(((JTable) table).getFont());
	}

	public TableCellRenderer getCellRenderer() {
		if (m_renderer == null) {
			m_renderer = new SizeCellRenderer(this, null);
		}
		return m_renderer;
	}
}
