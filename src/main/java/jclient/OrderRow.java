/*
 * One table row: an instrument, possibly null when made with the no-argument constructor, and an
 * optional order context. activate() marks the row active and subscribes the instrument's market
 * data; refresh() re-reads the data only while the row is active and has an instrument, and
 * deactivate() only clears the flag. render() writes the column's text into a label cell, but
 * blanks columns belonging to an optional group that is switched off. The enable and disable pairs
 * switch those groups on and off, taking effect at the next render.
 */
package jclient;

import java.awt.Component;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.JLabel;

import jcolumn.Column;
import jtable.row.TableRowBase;

/** A table row for one instrument and, where one is open, its order. */
public class OrderRow implements RowPanel, jcolumn.TableRow {
    /** The optional column groups a row can show. */
    public enum Group { VOLATILITY, MA_MODEL, FUNDAMENTALS, ISSUER_FUNDAMENTALS, MODEL, SECTION_POSITION, FLAG }

    /**
     * Starts empty, so columns of every optional group render blank until their group is enabled.
     */
    private final Set<Group> m_shown = EnumSet.noneOf(Group.class);
    /**
     * Null for a row built with no instrument; getContract(), activate() and refresh() check for
     * it.
     */
    private OrderInfo m_info;
    private OrderContext m_context;
    private boolean m_active;
    private boolean m_expanded;
    /**
     * Defaults to an empty string, never null until set.
     */
    private String m_treePrefix = "";

    public OrderRow() {}

    public OrderRow(OrderInfo info) {
        m_info = info;
    }

    public OrderInfo getInfo() { return m_info; }

    public OrderContext getOrderContext() { return m_context; }

    public void setOrderContext(OrderContext context) { m_context = context; }

    public ContractData getContract() { return m_info == null ? null : m_info.getContract(); }

    /** Starts the row's market data. */
    public void activate() {
        m_active = true;
        // MarketDataManager.subscribe fills the quote and fires the instrument's data listeners; a
        // row with no instrument is only marked active.
        if (m_info != null) ClientApp.getInstance().getMarketDataManager().subscribe(m_info.getConId());
    }

    public void deactivate() { m_active = false; }

    public void expand() { setExpanded(true); }

    public void collapse() { setExpanded(false); }

    public void setExpanded(boolean expanded) { m_expanded = expanded; }

    /** The tree lines drawn before the row in a tree table. */
    public String getTreePrefix() { return m_treePrefix; }

    public void setTreePrefix(String prefix) { m_treePrefix = prefix; }

    /** Re-reads the market data of an active row. */
    public void refresh() {
        // MarketDataManager.refresh does nothing when the server's quote is unchanged since the
        // instrument's last fill.
        if (m_active && m_info != null) ClientApp.getInstance().getMarketDataManager().refresh(m_info);
    }

    /** Shows the column's value of this row in a label cell; a group's column only while the group is on. */
    public void render(TableRowBase table, Column column, Component comp, boolean selected, boolean focus) {
        // Other component types are left untouched.
        if (comp instanceof JLabel) {
            // For example, a volatility column while VOLATILITY is off shows an empty string,
            // whereas a column in no group always shows column.text(this).
            Group group = groupOf(column);
            ((JLabel) comp).setText(group == null || isShown(group) ? column.text(this) : "");
        }
    }

    /** The optional group the column belongs to, or null. */
    private static Group groupOf(Column column) {
        // The first matching check decides, so a column that is an instance of two listed types
        // gets the earlier group.
        if (column instanceof app.portfolio.VolatilityColumn) return Group.VOLATILITY;
        if (column instanceof jcolumn.optionstats.MAModelColumn) return Group.MA_MODEL;
        if (column instanceof jcolumn.fundamentals.FundamentalsColumn) return Group.FUNDAMENTALS;
        if (column instanceof jcolumn.bond.IssuerFundamentalsColumn) return Group.ISSUER_FUNDAMENTALS;
        if (column instanceof jcolumn.model.ModelColumn) return Group.MODEL;
        // No column type maps to FLAG here, so enabling or disabling it changes only what
        // isShown(FLAG) returns.
        return column instanceof jcolumn.SectionPositionColumn ? Group.SECTION_POSITION : null;
    }

    public boolean isShown(Group group) { return m_shown.contains(group); }

    private void show(Group group, boolean on) {
        // EnumSet adds and removes are idempotent, so repeated enables or disables have no further
        // effect.
        if (on) m_shown.add(group);
        else m_shown.remove(group);
    }

    public void enableVolatility() { show(Group.VOLATILITY, true); }
    public void disableVolatility() { show(Group.VOLATILITY, false); }
    public void enableMaModel() { show(Group.MA_MODEL, true); }
    public void disableMaModel() { show(Group.MA_MODEL, false); }
    public void enableFundamentals() { show(Group.FUNDAMENTALS, true); }
    public void disableFundamentals() { show(Group.FUNDAMENTALS, false); }
    public void enableIssuerFundamentals() { show(Group.ISSUER_FUNDAMENTALS, true); }
    public void disableIssuerFundamentals() { show(Group.ISSUER_FUNDAMENTALS, false); }
    public void enableModel() { show(Group.MODEL, true); }
    public void disableModel() { show(Group.MODEL, false); }
    public void enableSectionPosition() { show(Group.SECTION_POSITION, true); }
    public void disableSectionPosition() { show(Group.SECTION_POSITION, false); }
    public void enableFlag() { show(Group.FLAG, true); }
    public void disableFlag() { show(Group.FLAG, false); }
}
