/*
 * Trades tab. A TradesReportModel over the client's execution store and the configured trades
 * settings feeds a TradesTable. The constructor builds the model, header panel and table, applies
 * the layout and the column model, styles and wraps the table, links the model to the table, and
 * finally loads and subscribes. Each layout pass sets the Classic theme and syncs the columns with
 * the Trades layout's ticks. Account and visibility changes refresh the model, and onCustomize
 * opens the trades configure page.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorHost;
import feature.configure.plugins.generic.GenericPages;

import jaccount.trades.TradesRegistry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jclient.ClientApp;

import jexec.ExecReportTableModel$ReportSourceEnum;
import jexec.ExecutionStore;
import jexec.ReportModel;

import jtscomponents.plaf.ThemeManager;

import trader.action.BaseAction;
import trader.common.DataSource;
import trader.common.DataSources;
import trader.common.tag.Tags;

public class TradesPanel extends ActivityMonitorPanel {
   private static final String tradesKey = "trades";
   /**
    * Reached from other package classes through getDarkColor and getLightColor.
    */
   private static final Color darkColor = new Color(45, 45, 45);
   private static final Color lightColor = new Color(90, 90, 90);
   private final TradesTable tradesTable;
   private final ReportModel reportModel;
   private final AccountExecFilter accountFilter = new AccountExecFilter();
   /**
    * Built with this panel and installed on the table as its customize action.
    */
   private final BaseAction actionHandler = new CustomizeAction(this, Tags.CUSTOMIZE.getLabel());
   private final ActivityMonitorHost host;
   private JPanel headerPanel;
   
   static ExecutionStore getExecutionService() {
      return ClientApp.getInstance().getExecutionStore();
   }
   
   /**
    * The panel comes from TradesRegistry and is handed back through releasePanel on release;
    * TradesSummaryPanel uses the same helper.
    */
   static JPanel createHeaderPanel() {
      JPanel panel = TradesRegistry.createPanel();
      panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
      panel.setBackground(ThemeManager.getInstance().getHeaderBackground());
      panel.setOpaque(true);
      return panel;
   }
   
   public TradesPanel(ActivityMonitorHost host) {
      super(tradesKey);
      this.host = host;
      reportModel = new TradesReportModel(this, getClient(), getExecutionService(), getClient().getConfigManager().getConfig().getActivityMonitorConfig().getTradesSettings(),
            false, accountFilter, ExecReportTableModel$ReportSourceEnum.REPORT_STORAGE, 2048);
      headerPanel = createHeaderPanel();
      tradesTable = new TradesTable(reportModel);
      tradesTable.setCustomizeAction(actionHandler);
      updateTableLayout();         
      configureColumns();
      styleTable(tradesTable);
      JScrollPane tableScroll = wrapInScrollPane(tradesTable);
      reportModel.setTable(tradesTable);
      setLayout(new BorderLayout());
      add(tableScroll, BorderLayout.CENTER);
      // Loading and subscribing come last, after the model knows its table.
      reportModel.load();
      reportModel.subscribe();
   }

   private void configureColumns() {
      // The client's shared factory builds a column model for this table, which then replaces the
      // table's current model.
      TableColumnModel columns = getClient().getTableSupport().getColumnModelFactory().createColumnModel(tradesTable);
      tradesTable.setColumnModel(columns);
   }
   
   
   @Override
   public void release() {
      super.release(); 
      tradesTable.destroy();
      reportModel.dispose();
      TradesRegistry.releasePanel(headerPanel);
   }
   
   @Override
   public void onAccountChanged() {
      reportModel.refresh();
   }
   

   @Override
   public void onVisibilityChanged(boolean visible) {
      reportModel.refresh();
   }
   
    @Override
    public String getTitle() {
      return Tags.TRADES.getText();
   }
    
    @Override
    public DataSource getDataSource() {
       return DataSources.TRADES;
    }
   
   @Override
   protected void updateTableLayout() {
      super.updateTableLayout();
      // Set on every layout pass, on top of whatever the base class applied.
      tradesTable.setThemeKey("Classic");
      // Columns unticked in the Trades layout are taken out and ticked ones that are missing put
      // back at the end; the others keep the place and width the user gave them.
      for (int i = tradesTable.getColumnCount() - 1; i >= 0; i--) {
         if (!getConfig().isTradesColumnShown(tradesTable.getColumnName(i))) {
            tradesTable.removeColumn(tradesTable.getColumnModel().getColumn(i));
         }
      }
      for (int i = 0; i < reportModel.getColumnCount(); i++) {
         // convertColumnIndexToView returns -1 for a model column that has no view column, so only
         // ticked columns that are missing get a new TableColumn on model index i.
         if (getConfig().isTradesColumnShown(reportModel.getColumnName(i)) && tradesTable.convertColumnIndexToView(i) < 0) {
            tradesTable.addColumn(new TableColumn(i));
         }
      }
   }
   
   @Override
   public void reload() {
      tradesTable.reloadData();
   }
   
   @Override
   public JTable getTable() {
      return tradesTable;
   }

   public void onCustomize() {
      // The dialog opens on the TRADES page and is anchored to the host container's component.
      getClient().getConfigureDialog().show(GenericPages.TRADES,
            Tags.TRADES_LAYOUT.getText(),
            host.getContainer().getComponent());
   }
   
   @Override
   public String getLayoutKey() {
      return Tags.TRADES_LAYOUT.getId();
   }
   
   @Override
   public void onFocusGained(FocusEvent event) {
      tradesTable.focusTable();
   }
   
   static Color getDarkColor() {
      return darkColor;
   }
   
   static Color getLightColor() {
      return lightColor;
   }
}
