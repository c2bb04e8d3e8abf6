/*
 * Trades summary tab. An ActivityRowFilter model over the TRADES_SUMMARY column set, restricted by
 * an account filter, is shown in an ExecutionSummaryTable and registered with TradesRegistry as an
 * execution report listener. The selection provider is created first and then bound to the table
 * and the current group. Showing or hiding sets the model's active state and reloads it, and
 * account changes reload it too. release() destroys the model, removes the header mouse listener,
 * returns the header panel to TradesRegistry and disposes the provider.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorHost;
import feature.group.GroupSupport;

import jaccount.trades.TradesRegistry;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jclient.ColumnSpec;
import jclient.CustomTable;

import jcolumn.ColumnMouseListener;
import jcolumn.ColumnSets;
import jcolumn.Columns;

import feature.activitymonitor.ui.ExecReportListener;
import jexec.ExecutionSummaryModel;
import jexec.ExecutionSummaryTable;

import pelbetec.HotkeyMgr;
import pelbetec.selection.BasicSelectionProvider;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import trader.common.DataSource;
import trader.common.DataSources;
import trader.common.tag.Tags;

public class TradesSummaryPanel extends ActivityMonitorPanel {
    private static final String tradesSummaryKey = "trades_summary"; 
     private final BasicSelectionProvider selection;
     private final ExecutionSummaryTable summaryTable;
     private final ExecutionSummaryModel  summaryModel;
     private final AccountExecFilter accountFilter = new AccountExecFilter();
     private final ColumnMouseListener mouseListener;
     private final JPanel titlePanel;
     private final ActivityMonitorHost host;

     public TradesSummaryPanel(ActivityMonitorHost host) {
        super(tradesSummaryKey);   
        this.host = host;
        // The model is later cast to ExecReportListener for registration, so it has to implement
        // that interface or construction throws.
        summaryModel = new ActivityRowFilter(this, accountFilter, ColumnSets.TRADES_SUMMARY); 
        summaryTable = new TradesSummaryActivityView.ActivityExecutionSummaryTable(summaryModel); 
        mouseListener = new ColumnHeaderUpdater(summaryTable, 550);
        summaryTable.addColumnMouseListener(mouseListener);
        styleTable(summaryTable);
        JScrollPane tableScroll = wrapInScrollPane(summaryTable);
        // Obtained through TradesPanel's shared helper; release() returns it with
        // TradesRegistry.releasePanel.
        titlePanel = TradesPanel.createHeaderPanel();
        setLayout (new BorderLayout());
        add(tableScroll,BorderLayout.CENTER); 
        TradesRegistry.register((ExecReportListener) summaryModel); 
        // Unlike OrdersPanel, the provider is created without a table; bindSelection attaches the
        // table and joins the current group.
        selection = new BasicSelectionProvider(host.getSelectionOwner(),Context.ACTIVITY_MONITOR_TRADES_SUMMARY);
        bindSelection();
         updateTableLayout();
     }
     
     @Override
     public HotkeyMgr getHotkeyMgr() {
        return getClient().getHotkeyMgr();
     }

     @Override
     public Columns getColumns() {
        return ColumnSets.TRADES_SUMMARY.getDefinition().getColumns();
     }
     
     @Override
     public SelectionProvider getSelectionProvider() {
        return selection;
     }
     
     // ======================== refresh ========================
     
     @Override
     public void onVisibilityChanged(boolean isVisible) {
       summaryModel.setActive(isVisible);
       // The model reloads after setActive whether the tab is being shown or hidden.
       summaryModel.reload();
     }
     
     // ======================== release ==========================
     
     @Override
     public void release() {
       super.release();
       // The model is destroyed after the base class has taken the panel off the config listeners.
       summaryModel.destroy();   
       summaryTable.removeColumnMouseListener(mouseListener);
        TradesRegistry.releasePanel(titlePanel);
       selection.dispose();
     }

     @Override
     public void onAccountChanged() {
       summaryModel.reload();  
     }

     @Override
     public String getTitle() {
        return Tags.TRADES_SUMMARY.getText();
     }
     
     @Override
     public DataSource getDataSource() {
        return DataSources.TRADES;
     }
     
     private void bindSelection() { 
        selection.setTable(summaryTable);
         selection.addGroup(GroupSupport.current()); 
     }
     
     public CustomTable getSummaryTable() {
        return summaryTable;
     }
     
     @Override
     public JTable getTable() {
        return getSummaryTable();
     }

     @Override
     public void setPinked(boolean pinked) {summaryTable.goPink(pinked);}

     @Override
     public ColumnSpec[] getColumnSpecs() {
        return summaryModel.getColumnSpecs();
     }
     
     @Override
     public String getLayoutKey() {
        return Tags.TRADES_SUMMARY_LAYOUT.getId();
     }

     /**
      * Package-level access to the host given at construction.
      */
     static ActivityMonitorHost getHost(TradesSummaryPanel panel) {
        return panel.host;
     }
}
