/*
 * Holds the shared state of a table row that owns child order rows: the expanded flag, a base and
 * a derived font, a marker, a selector, an optional column visibility controller and an optional
 * layout rule. The constructor registers a UI config listener, and destroy removes it unless the
 * row is a ManagedRow that reports itself managed. Child rows are read by index through getRow,
 * and most query and visitor methods loop over getRowCount with it. Expanding and collapsing keep
 * the flag, the children and column visibility in step, and a change to expanded schedules a
 * repaint task. Subclasses supply the layout and the columns used for rendering.
 */
package jtable.row;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ChangeListener;

import jaccount.AccountInfo;
import jclient.ClientApp;
import jclient.ManagedRow;
import jclient.OrderContext;
import jclient.OrderInfo;
import jclient.OrderRow;
import jclient.RowCollection;
import jclient.RowVisitor;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.active.ActiveStateHolder;
import jtable.basic.ColumnProvider;
import jtable.basic.IColumn;
import jtable.expandable.MarkerCellRenderer;
import jtable.jtsrow.BaseTableRow;
import jtable.layout.LayoutProvider;
import jtable.layout.RowConsumer;
import jtable.layout.RowFilter;
import jtable.layout.RowValueFunction;

import jutils.NumberUtils;

import feature.evrule.EvRuleSet;

import trader.common.RowDataCollector;
import trader.common.data.table.OrderInfoMatcher;
import trader.common.data.table.RowIndexMatcher;
import trader.common.data.table.RowItemVisitor;
import trader.common.data.table.RowPredicate;
import trader.common.layoutrule.LayoutRule;

public abstract class TableRowBase
    extends BaseTableRow
    implements ColumnProvider, LayoutProvider, ActiveStateHolder
{
    /**
     * Set by the constructor and setExpanded; onTableSelected reads it to decide whether a
     * selection reaches the row selector.
     */
    private boolean expanded;
    private long timestamp;
    
    private Font baseFont;
    /**
     * Null means there is no derived font; setDerivedFontSize(-1) returns it to null.
     */
    private Font derivedFont = null;
    
    /**
     * Marker and selector are built with this row as owner and released in destroy.
     */
    private final RowMarker rowMarker = new RowMarker(this);
    private final RowSelector rowSelector = new RowSelector(this);
    
    /**
     * Null until createColumnVisibility runs; every use in this class checks for null first.
     */
    private ColumnVisibilityController columnVisibility;
    /**
     * Null until refreshLayoutRule runs; disposeLayoutRule and destroy set it back to null.
     */
    private LayoutRule layoutRule;
    /**
     * Kept in a final field so that destroy removes the same instance the constructor added.
     */
    private final ChangeListener uiConfigListener;
    
    /**
     * Set by onTableSelected, cleared in destroy and read through the static getTable.
     */
    private JTable table;
    
    public TableRowBase( boolean expanded ) {
        super( null);
        this.expanded = expanded;
        this.uiConfigListener = new UiConfigListener( this );
        
        // The listener is added as soon as the row is built, so each instance stays registered
        // until destroy removes it.
        getContext().getSettings().getUiConfig().addListener( uiConfigListener);
    }

    //-------------------------------------------------------------------------
    public boolean isExpanded()
        { return expanded; }
    
    public Font getBaseFont()
        { return baseFont; }
    
    public Font getDerivedFont()
        { return derivedFont; }
    
    public RowMarker getRowMarker()
        { return rowMarker; }
    
    /**
     * Returns null in this class, so callers must handle null unless a subclass overrides it.
     */
    public AccountInfo getAccountInfo()
        { return null; }
    
    public RowSelector getRowSelector()
        { return rowSelector; }
    
    public ColumnVisibilityController getColumnVisibility() {
        return columnVisibility;
    }
    
    public LayoutRule getLayoutRule() {
        return layoutRule;
    }
    
    public boolean isSelectable() {
        return true;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    public boolean isEnabled() {
        return true;
    }
    
    public void setTimestamp( long timestamp ) {
        this.timestamp = timestamp;
    }
    
    /**
     * Every row uses the shared instance returned by ClientApp.getInstance.
     */
    public static ClientApp getContext() {
        return ClientApp.getInstance();
    }
    
    public abstract Layout createLayout();

    /** Sets the base font; a derived font, if any, keeps its size. */
    public void setBaseFont( Font baseFont ) {
        // The derived font keeps only its size and takes its style from the new base font; a 14pt
        // derived font with a new bold 12pt base becomes bold 14pt.
        this.baseFont = baseFont;
        if (derivedFont != null) {
            derivedFont = baseFont.deriveFont( 
                baseFont.getStyle(), derivedFont.getSize() ); 
        }
    }

    /**
     * Any earlier controller is simply replaced by a new one bound to this row.
     */
    protected void createColumnVisibility() {
        columnVisibility = new ColumnVisibilityController( this ); 
    }

    /** Creates the layout rule if there is none yet. */
    public void refreshLayoutRule() {
        // Repeated calls keep the first rule; to build a new one, call disposeLayoutRule first.
        layoutRule = layoutRule == null 
                ? LayoutRule.create( this )
                : layoutRule;
    }
    
    /**
     * Calls dispose on the rule, whereas destroy calls destroy on it.
     */
    public void disposeLayoutRule() {
        if (layoutRule != null) {
            layoutRule.dispose();
            layoutRule = null;
        }
    }
    
    /**
     * Always returns null in this class.
     */
    public List rowsOf( OrderRow cell) {
        return null;
    }

    /**
     * The layout rule is applied first, then the row's flag is pushed to each child, walking from
     * the last index down to zero.
     */
    public void applyExpandedState() {
        if (layoutRule != null) {
            layoutRule.apply();            
        }
        boolean expanded = this.isExpanded();
        for (int i = getRowCount() -1; i >= 0; i--) {
            OrderRow child = getRow( i);
            child.setExpanded( expanded);
        }
    }
    
    protected void onUiConfigChanged() {
        // Tells table listeners that all data changed after a UI config change.
        fireTableDataChanged();
    }
    
    /**
     * The row count is read once before the loop, and null children are skipped.
     */
    public void visitRows( RowVisitor visitor) {
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            OrderRow child = getRow( i);
            if (child != null) {
                visitor.visit( child);
            }
        }
    }
    
    /**
     * Column -1 makes the base class return the row item itself rather than a cell.
     */
    public final OrderRow getRow(int rowLabel) {
        return (OrderRow) super.getItem(rowLabel, -1);
    }
    
    public OrderRow getCell(int rowLabel, int column) {
        return (OrderRow) super.getItem(
            rowLabel, column);
    }

    /** Returns the rows at the given indices; an empty array for null. */
    public final OrderRow[] getRows( int[] rows) {
        // Each index is looked up in turn, so {2, 0} yields {row 2, row 0}; a null array yields an
        // empty one.
        final OrderRow[] result = rows != null ? new OrderRow[ rows.length] : new OrderRow[0]; 
        for (int i = 0; i < result.length; i++) {
            result[ i] = getRow( rows[ i]);
        }
        return result; 
    }

    public void collectRows( RowCollection rows) {
        // Takes rows from the rows provider list rather than from the getRow loop.
        rows.addAll( getRowsProvider().toList() );
    }

    public void collectRowData( RowDataCollector result) {
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            OrderRow child = getRow( i);
            if (child != null) {
                result.add( child.getInfo());
            }
        }
    }
    
    public void visitRowItems( RowItemVisitor visitor) {
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            OrderRow child = getRow( i);
            if (child != null) {
                visitor.visit( child);
            }
        }
    }
    
    /** Collects the rows of this TableRow that match the condition into
     *  an array of the given type. */
    public Object[] filterRows( RowPredicate condition, Object[] result) {
        // Children are not null-checked here, so the condition also receives null rows.
        final List work = new ArrayList();
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            OrderRow child = getRow( i);
            if (condition.test( child)) {
                work.add( child);
            }
        }
        // As with List.toArray, a large enough result array is filled in place, otherwise a new
        // array of its runtime type is returned.
        return work.toArray( result);
    }

    /** Tests whether this TableRow has a row for the specified order info. */
    public boolean hasRow(OrderInfo orderInfo) {
        // Delegates to findRow with a matcher for the given order info.
        return findRow( new OrderInfoMatcher( orderInfo) ) != null; 
    }
    
    public boolean hasRowAt(int rowIndex) {
        return findRow( new RowIndexMatcher( rowIndex) ) != null; 
    }
    
    /**
     * Contexts are compared by identity, not equals; -1 means no row holds this exact context.
     */
    public int indexOfRow(OrderContext orderContext) {
        for (int i = 0; i < getRowCount(); i++) {
            OrderContext rowContext = getRow( i).getOrderContext();
            if (orderContext == rowContext) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * The first row in index order that passes wins; null when none does.
     */
    public OrderRow findRow( RowPredicate condition) {
        OrderRow selectedRow = null;
        int rowCount = getRowCount();
        for (int i = 0; i < rowCount; i++) {
            OrderRow child = getRow( i);
            if (condition.test( child) ) {
                selectedRow = child;
                break;
            }
        }
        
        return selectedRow;
    }

    /**
     * getRowCount is read again on each pass, and the filter sees every row, including null ones.
     */
    public void forEachMatchingRow( 
        RowConsumer consumer, RowFilter condition) {
        for (int i = 0; i < getRowCount(); i++) {
            OrderRow row = getRow( i);
            if (condition.test( row) ) {
                consumer.accept( row);
            }
        }
    }

    /**
     * Rows come from collectVisibleRows, and a value of Double.MAX_VALUE counts as missing: values
     * 2.5, MAX_VALUE and 1.0 sum to 3.5.
     */
    public double sumRowValues( RowValueFunction transformer, 
                                RowFilter condition, 
                                boolean visibleOnly) {
        double result = 0;
        List rows = collectVisibleRows( visibleOnly);
        for (int i = 0; i < rows.size(); i++) {
            final OrderRow cell = (OrderRow) rows.get( i);
            if (condition.test( cell) ) {
                final double value = transformer.value( cell);
                if (value != Double.MAX_VALUE) {
                    result += value;
                }
            }
        }
        return result;
    }
    
    /**
     * Always uses the visible rows; a row counts only if it passes the condition and the event
     * rule set matches its info, and a null condition yields false.
     */
    public boolean anyRowMatches( RowFilter condition) {
        List rows = collectVisibleRows( true);
        // The rule set is fetched once, before the loop.
        EvRuleSet evRuleSet = getContext().getEvRules().getRuleSet();
        for (int i = 0; i < rows.size(); i++) {
            OrderRow row = (OrderRow) rows.get( i);
            if (condition != null && condition.test( row) ) {
                boolean result = evRuleSet.matches( row.getInfo() );
                if (result) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private List collectVisibleRows( boolean visibleOnly) {
        // true gives the provider list; false gives the TreeRows collection with its flag set when
        // the provider is TreeRows, and the same list otherwise.
        return visibleOnly ? getRowsProvider().toList() :
            getRowsProvider() instanceof TreeRows ?
                ((TreeRows) getRowsProvider()).collectRows( true) :
                getRowsProvider().toList();
    }

    /** Sets whether this TableRow is expanded; a change to expanded
     *  schedules a TableRepaintTask. */
    public final void setExpanded(boolean expanded) {
        // The flag and the column visibility are always updated. A repaint is scheduled only on
        // a change from collapsed to expanded.
        boolean oldValue = this.expanded;
        boolean valueChanged = oldValue != expanded;
        
        this.expanded = expanded;
        
        if (columnVisibility != null) {
            this.columnVisibility.setEnabled( this.expanded);
        }
        
        if (valueChanged && expanded) {
            // The repaint task is handed to NumberUtils.runLater rather than run inside this call.
            NumberUtils.runLater( new TableRepaintTask( this) );
        }
    }
    
    /**
     * Children are expanded and column visibility enabled before the flag is set, so the repaint
     * sees the final state.
     */
    public void expandAll() {
        // Null children are skipped, and getRowCount is read again on each pass.
        for (int i = 0; i < getRowCount(); i++) {
            OrderRow child = getRow( i);
            if (child != null) {
                child.expand();
            }
        }
        
        if (columnVisibility != null) {
            columnVisibility.enable();
        }
        
        // Runs last, so a row that was collapsed schedules its repaint only after children and
        // columns are expanded.
        setExpanded( true);
    }
    
    /**
     * Column visibility is disabled before the children collapse. This is the reverse of the order
     * used in expandAll.
     */
    public void collapseAll() {
        if (columnVisibility != null) {
            columnVisibility.disable();
        }
        
        for (int i = 0; i < getRowCount(); i++) {
            OrderRow child = getRow( i);
            if (child != null) {
                child.collapse();
            }
        }
        setExpanded( false);
    }
    
    /**
     * Acts only on a change: true while collapsed runs expandAll, false while expanded runs
     * collapseAll, and a request matching the current state does nothing.
     */
    public void updateExpanded( boolean setExpanded) {
        if (setExpanded && !this.isExpanded()) {
            expandAll();
        }
        else if (!setExpanded && this.isExpanded()) {
            collapseAll();
        }
    }
    
    /**
     * Does nothing while no column visibility controller exists.
     */
    public void notifyRowChanged( final OrderRow row) {
        if (columnVisibility != null) {
            columnVisibility.applyVisibility( row);
        }
    }
    
    protected void resetColumnVisibility() {
        if (columnVisibility != null) {
            columnVisibility.update();
        }
    }
    
    //-------------------------------------------------------------------------
    @Override public void destroy() {
        // The order matters. collapseAll goes through setExpanded, which uses columnVisibility, so
        // it must run before column visibility is disposed and nulled. super.destroy runs last.
        table = null;
        
        // The rule is destroyed here, unlike disposeLayoutRule, which only disposes it.
        if (layoutRule != null) {
            layoutRule.destroy();
            layoutRule = null;
        }
        
        // A managed row that reports isManaged keeps its UI config listener registered.
        if (!(this instanceof ManagedRow) || !((ManagedRow)this).isManaged()) {
            getContext().getSettings().getUiConfig().removeListener( uiConfigListener);
        }
        collapseAll();
        if (columnVisibility != null) {
            columnVisibility.disable();
            columnVisibility.dispose();
            columnVisibility = null;
        }
        // Marker and selector are final, so they are released but never replaced.
        rowMarker.release();
        rowSelector.release();
        
        super.destroy();
    }

    @Override 
    public void prepareComponent(
        Component comp, int row, int col, boolean headerRow)
    {
        // The context font is set before super.prepareComponent runs.
        comp.setFont( getContext().getFont() );
        super.prepareComponent( comp, row, col, headerRow);
    }
    
    /** Here we render data and paint labels */
    @Override public final void renderCell( 
        JTable jtable, Component comp, 
        int rowLabel, int column, 
        boolean selected, boolean focus
     ) {
        // The cell is fetched once and passed both to createColumn and to the rendering overload.
        OrderRow row = getCell( rowLabel, column);
        renderCell( jtable, comp, row, createColumn( rowLabel, column, row),
            rowLabel, column, selected, focus);
    }
    
    public void renderCell( 
        JTable jtable, Component comp, 
        OrderRow row 
      , Column col 

      , int rowLabel, int column
      , boolean selected, boolean focus
      )
    {
        // A null cell is not rendered, but finishRender still runs.
        if (row != null) {
            row.render( this, col, comp, selected, focus);
        }
        
        finishRender( jtable, comp);
    }
    
    protected boolean renderAlternatingRow( 
        Component comp, OrderRow row, 
        int rowLabel, int column, boolean cellFocused
        )
    {
        // All alternating-row logic lives in MarkerCellRenderer; this only passes the row itself
        // along.
        return MarkerCellRenderer.renderAlternatingRow(
            this, comp, row, rowLabel, column, cellFocused);
    }
    
    /** A size of -1 drops the derived font. */
    public void setDerivedFontSize( int size) {
        // A non -1 size needs baseFont to be set, and the result keeps the base style: size 18
        // gives the base style at 18pt.
        derivedFont = size == -1 
            ? null
            : baseFont.deriveFont( baseFont.getStyle(), size);
    }
    
    /** Remembers the table; the row selector is told only while this
     *  TableRow is expanded. */
    public void onTableSelected(
        JTable jtable, int rowLabel, int column, boolean selected)
    { 
        // The table is stored even while collapsed; only the selector call depends on the expanded
        // flag.
        this.table = jtable;
        if (this.expanded) {
            rowSelector.select( rowLabel, column, selected);
        }
    }
    
  //---------------------------------------------------------------------
    public final Column getColumn( 
          int rowLabel
        , int columnIndex) {
        // Unlike rendering, column lookup passes no order row to createColumn.
        return createColumn( rowLabel, columnIndex, null);
    }
    
    public abstract Column createColumn( 
              int rowLabel
            , int columnIndex
            , OrderRow order); 

    //-------------------------------------------------------------------------
    //
    @Override 
    public IColumn getColumnAt(
        int rowLabel, 
        int columnIndex
     ) {
        // Column lookups by index go through getColumn, so they never carry an order row.
        return getColumn( rowLabel, 
            columnIndex);
    }
    
    @Override 
    public Object getItem( int rowLabel, int column) {
        // getCell calls super.getItem, so this override does not call itself again.
        return getCell( rowLabel, column);
    }
    
    /**
     * Returns null before the first selection and after destroy.
     */
    static JTable getTable( TableRowBase row)
        { return row.table; }
}
