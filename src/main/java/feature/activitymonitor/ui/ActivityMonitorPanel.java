/*
 * Base panel for the activity monitor tabs. It keeps a fixed key, registers itself as a listener
 * on the activity monitor config when built and unregisters in release(). It supplies defaults
 * that subclasses override: a null table, title, column specs, filter panel and data source, no-op
 * lifecycle hooks and an empty selection provider. The static helpers styleTable and
 * wrapInScrollPane give subclasses a common table look. updateTableLayout, also reached through
 * refresh(), turns the configured fit-columns flag into the table's auto-resize mode. The static
 * toggle field is read by the panels and helper classes in this package, which take their normal
 * branches when it is zero.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorConfig;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jclient.ClientApp;
import jclient.ColumnSpec;
import jclient.CustomTable;
import jclient.OrderInfo;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import jtable.layout.LayoutTable;

import jutils.ColorScheme;
import jutils.NumberUtils;

import trader.common.DataSource;
import trader.common.tag.Tags;
import trader.configuration.data.ConfigChangeListener;

public class ActivityMonitorPanel extends JPanel implements SelectionSource, ConfigChangeListener {
   
   /**
    * Set once in the constructor; subclasses pass a constant such as "orders" or "portfolio".
    */
   private final String tabKey;
   // zero selects the normal code paths of the panels
   public static int toggle = 0;

   public static ClientApp getClient() {
      return ClientApp.getInstance();
   }
   
   /**
    * Each call walks the chain again from the client singleton, so it returns whatever activity
    * monitor config the manager holds at that moment.
    */
   protected static ActivityMonitorConfig getConfig() {
      return getClient().getConfigManager().getConfig().getActivityMonitorConfig();
   }
  

   /**
    * key is kept unchanged and returned by getKey().
    */
   public ActivityMonitorPanel(String key) {
      this.tabKey = key;
      setBackground(ColorScheme.BACKGROUND);
      // Because the panel registers here, release() has to be called to take it back off the
      // config's listener list.
      getConfig().addListener(this);
   }
   
   /**
    * These defaults return null; updateTableLayout checks getTable() for null, so a panel without
    * a table skips the layout step.
    */
   public ColumnSpec[] getColumnSpecs() {
      return null;
   }
   
    public JTable getTable() {
      return null;
   }

    public String getTitle() {
      return null;
   }
   
   public String getKey() {
      return tabKey;
   }
   
   
   /* Applies the configured resize mode and the theme to the table */
   
   protected void updateTableLayout() {
      JTable table = getTable();
      if ( table!=null ) {
         // With fit on, a resize spreads width over the columns after the dragged one. With fit
         // off, columns keep their widths and the scroll pane scrolls sideways instead.
         if ( getConfig().isFitColumns()) {
            table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
            if ( toggle!=0 ) table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         }
         else  table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         if ( toggle==0 && table instanceof LayoutTable ) { // the layout gets the inverted fit setting
            ((LayoutTable) table).layoutModel().getLayout().setScrollable( !getConfig().isFitColumns());
         }
         if ( ( toggle==0 && table instanceof CustomTable ) ||  ( toggle!=0 && table instanceof LayoutTable ) ) { // force CustomTables to use the Classic theme
            ((CustomTable) table).setThemeKey("Classic");
         }
      }
   }
   
   /**
    * OrdersPanel, TradesPanel and TradesSummaryPanel call this on their tables before wrapping
    * them in a scroll pane.
    */
   public static void styleTable(JTable table) {
      // header alignment is read from this client property
      table.putClientProperty("Header_Alignment",JLabel.RIGHT);
      table.setBackground(ColorScheme.BACKGROUND);
      table.setGridColor(ColorScheme.GRID);
      table.getTableHeader().setBackground(ColorScheme.BACKGROUND);
      // numbers (quantities, prices) show with their own decimals; the column class keeps them sorting as numbers
      DefaultTableCellRenderer numbers = new DefaultTableCellRenderer() {
         protected void setValue(Object value) {
            // A null cell shows as empty text. Any other value must be a Number or the cast
            // throws; for example, a Double 1250.5 goes through doubleValue() into
            // NumberUtils.formatNumber.
            setText(value == null ? "" : NumberUtils.formatNumber(((Number) value).doubleValue()));
         }
      };
      numbers.setHorizontalAlignment(JLabel.RIGHT);
      // The renderer is looked up by column class, so only Double columns get it; Integer columns
      // still resolve to the table's Number default.
      table.setDefaultRenderer(Double.class, numbers);
   }
   
   public static JScrollPane wrapInScrollPane(Component table) {
      JScrollPane scrollPane = new  JScrollPane(table);
      // With the viewport not opaque, the scroll pane's background shows below a table that has
      // only a few rows.
      scrollPane.getViewport().setOpaque(false);
      scrollPane.setBackground(ColorScheme.BACKGROUND);
      // The bar appears once AUTO_RESIZE_OFF leaves the columns wider than the viewport.
      scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      return scrollPane;
   }

   public JPanel getFilterPanel() {
      return null;
   }
   
   public HotkeyMgr getHotkeyMgr() {
      // OrdersPanel, PortfolioPanel and TradesSummaryPanel override this to use the client's
      // hotkey manager instead.
      return getConfig().getHotkeyMgr();
   }

   public Columns getColumns() {
      // Returns a new empty Columns on each call; panels with a real column set override it.
      return new Columns();
   }

   public String getLayoutKey() {
      return Tags.ACTIVITY_MONITOR_LAYOUT.getText();
   }
   
   // ==================== onVisibilityChanged ========================
   
   public void onVisibilityChanged(boolean _isVisible) {
   }

   // ==================== onHidden ========================
   
   public void onHidden() {
   }


   // ==================== onActivated ========================
   
   public void onActivated() {
   }

   // ==================== setPinked ================================
   
   public void setPinked(boolean pinked) {}

   // ================== onAccountChanged========================
   
   public void onAccountChanged() {
   }

   public SelectionProvider getSelectionProvider() {
      // NONE stands in until a subclass supplies a BasicSelectionProvider of its own.
      return SelectionProvider.NONE;
   }
   
   public boolean accepts(OrderInfo _order) {
      return false;
   }

   /**
    * reload the panel data
    */
   public void reload() {
   }

   public void onFontChanged(Font f) {
   }
      
   public void release() {
      // This undoes the constructor's addListener. Each subclass shown calls super.release() first
      // and then frees its own models.
      getConfig().removeListener(this);
   }
 
   public void onWindowDeactivated(WindowEvent event) {
      // Clears the table selection when the window loses activation. With toggle at zero, a panel
      // without a table returns early.
      JTable table = getTable();
      if ( toggle == 0 ) {
         if ( table==null ) return;
         table = getTable();
      }
      table.clearSelection(); 
   }

   public void refresh() {
      // Dynamic dispatch runs the subclass overrides of updateTableLayout here as well.
      updateTableLayout();
   }
   
   public void onFocusGained(FocusEvent event) {}

   public DataSource getDataSource() {
      return null;
   }
}
