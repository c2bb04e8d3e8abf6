/*
 * Portfolio tab: a ticker-style sparse summary view of account values sits above a
 * PortfolioTableHolder that holds the positions table. The constructor only creates listeners, the
 * refresh task and a selection provider set inactive. The first time the tab is shown,
 * ensureInitialized builds the summary view, loads the holder and adds both to the layout. Each
 * show calls activate(), which starts the shared summary state, listens to the registry's orders
 * and account events, starts the holder and joins the current group; hiding and release() run
 * deactivate() to undo those steps.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorHost;
import feature.group.GroupSupport;

import jaccount.AccountListener;
import jaccount.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

import jclient.ColumnSpec;
import jclient.OrderInfo;
import jclient.OrderListener;
import jclient.RowSource;

import jcolumn.ColumnSets;
import jcolumn.Columns;
import jcolumn.Layout;

import pelbetec.HotkeyMgr;
import pelbetec.selection.BasicSelectionProvider;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import jtscomponents.table.sparse.SparseRowSource;
import jtscomponents.table.sparse.SparseTableLayoutModel;
import jtscomponents.table.sparse.SparseTableModel$SparseTableLayoutStyle;
import jtscomponents.table.sparse.SparseTableSupport;
import jtscomponents.table.sparse.SparseTableView;

import jutils.NumberUtils;
import jutils.thread.CoalescingTask;
import jutils.thread.TaskFactory;

import trader.common.DataSource;
import trader.common.DataSources;
import trader.common.FontUtils;
import trader.common.tag.Tags;

public class PortfolioPanel extends ActivityMonitorPanel {
   private static final String PORTFOLIO_KEY = "portfolio";
   /**
    * The summary view's visible row count, passed to setVisibleRowCount.
    */
   private static final int rowLimit = 5;
   private final HeaderPanel headerPanel = new HeaderPanel(Tags.PORTFOLIO_HEADER);
   private final BasicSelectionProvider selection;
   private final PortfolioTableHolder panelHolder;
   private final CoalescingTask refreshTask;
   private final OrderListener rowListener;
   private final AccountListener accountListener;
   
   private Layout layout;
   private SparseTableLayoutModel sparseLayout;
   private SparseTableSupport sparseModel;
   private SparseTableView sparseView;
   private RowSource sparseTable;
   private JScrollPane scrollPane;
   
   private AccountSpec account;
   /**
    * Shared instance from AccountSummaryValues.getInstance(); it is started in activate() and
    * stopped in deactivate().
    */
   private AccountSummaryValues paneState;
   /**
    * Set after the first initialization so that later shows skip building the view and adding the
    * components.
    */
   private boolean initialized;
   
   /**
    * The client's base font passed through FontUtils.derive with -1; it is applied to the summary
    * view.
    */
   public static final Font getTableFont() {
      return FontUtils.derive(getClient().getBaseFont(),-1);
   }

   public PortfolioPanel(ActivityMonitorHost host) {
      super(PORTFOLIO_KEY);
      paneState = AccountSummaryValues.getInstance();
      // Row and account updates are not applied at once: they call refreshTask.schedule(), and the
      // task wraps a TableRefreshTask for this panel.
      refreshTask = TaskFactory.create(50,new TableRefreshTask(this));
      rowListener = new TableUpdateListener(this);
      accountListener = new PortfolioListenerAdapter(this);
      setLayout(new BorderLayout());
      headerPanel.setBorder(new EmptyBorder(0,0,0,3));

      panelHolder = new PortfolioTableHolder(host);
      selection = new  BasicSelectionProvider(host.getSelectionOwner(), Context.ACTIVITY_MONITOR_PORTFOLIO, panelHolder.getTable());
      selection.setActive(false);
      // This runs before any summary view exists, so getTable() here is the holder's positions
      // table.
      updateTableLayout();
   }
   
   @Override
   public JPanel getFilterPanel() {
      return null;
   }
   
   @Override
   public HotkeyMgr getHotkeyMgr() {
      return getClient().getHotkeyMgr();
   }

   @Override
   public SelectionProvider getSelectionProvider() {
      return selection;
   }

   @Override
   public Columns getColumns() {
      return ColumnSets.PORTFOLIO.getDefinition().getColumns();
   }

   @Override
   public boolean accepts(OrderInfo row) {
      return false;
   }
   
   private void refreshPortfolio() {
      panelHolder.load();
   }
   
   @Override
   protected void updateTableLayout() {
      super.updateTableLayout();
      if ( getTable()!=null ) {
         if ( getConfig().isFitColumns()) {
            // This replaces the mode set by super with AUTO_RESIZE_LAST_COLUMN, so only the last
            // column takes up width changes when fit is on.
            getTable().setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            if ( toggle!=0 ) getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         }
         else  getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      }
   }
   
   private void buildTable() {
      if ( toggle==0 ) {
         // A non-null layout means the summary view was already built, so it is built only once.
         if ( layout!=null ) return;
         layout = getClient().getConfigManager().getConfig().getActivityMonitorConfig().getPortfolioLayout();
         sparseModel = new SparseTableSupport();
         sparseLayout = new SparseTableLayoutModel(SparseTableModel$SparseTableLayoutStyle.TICKER,layout,sparseModel);
         sparseTable = new SparseRowSource(sparseLayout,sparseModel);
         sparseTable.setOrder(OrderInfo.NONE);
         // The support model is created before the layout model and row source that wrap it, so it
         // can only be pointed back at the row source, and later at the view, after those exist.
         sparseModel.setRowSource(sparseTable);
         sparseView = new SparseTableView(sparseLayout);
         sparseView.setBackground(Color.BLACK);
         sparseView.setFont(getTableFont());
         sparseView.setCompact(true);
         sparseView.setVisibleRowCount(rowLimit);
         // The header panel shows the same view and gets a SummaryActionListener tied to this
         // panel.
         headerPanel.setView(sparseView);
         headerPanel.setSummaryAction(new SummaryActionListener(this));
         sparseModel.setView(sparseView);
         scrollPane = wrapInScrollPane(sparseView);
      }
      scrollPane.setBorder(new EmptyBorder(4,0,0,0));
   }
   
   private void ensureInitialized() {
      if ( toggle==0 ) {
         if ( initialized ) return;
         buildTable();
         refreshPortfolio();
         // The summary scroll pane goes at NORTH and the positions holder at CENTER, after
         // buildTable has created the scroll pane.
         add(BorderLayout.NORTH, scrollPane);
         add(BorderLayout.CENTER, panelHolder);
      }

      initialized = true;
   }
 
   // ================== onHidden ========================
   

   @Override
   public void onHidden() {}
   
   @Override
   public void onFontChanged(Font f) {
   }
 
   @Override
   public void onAccountChanged() {
      // The account work is deferred with NumberUtils.runLater rather than done inside this
      // callback.
      NumberUtils.runLater(new PortfolioAccountUpdater(this));
   }
   
   @Override
   public String getTitle() {
      return Tags.PORTFOLIO.getText();
   }
   
   @Override
   public DataSource getDataSource() {
      return DataSources.PORTFOLIO;
   }
   
   @Override
   public void onVisibilityChanged(boolean _isVisible) {
      // Showing initializes on first use, then activates. With toggle at zero the method returns
      // here, so deactivate() runs only when the tab is hidden.
      if ( _isVisible ) {
         ensureInitialized();
         activate();
         if ( toggle==0 ) return;
      }
      deactivate();
   }
   
   private void scheduleUpdate() {
      refreshTask.schedule();
   }

   @Override
   public void release() {
      super.release();
      // Subscriptions are dropped before the holder and the refresh task they feed are destroyed.
      deactivate();
      panelHolder.destroy();
      selection.dispose();
      refreshTask.destroy();
   }
   
   @Override
   public void setPinked(boolean pinked) {
      panelHolder.getTable().goPink(pinked);
   }
   
   @Override
   public String getLayoutKey() {
      return Tags.PORTFOLIO.getId();
   }
   
   @Override
   public ColumnSpec[] getColumnSpecs() {
      return panelHolder.getModel().getColumnSpecs();
   }
   
   // ================== Subscriptions ==========================
   
   private void activate() {
      // Steps run in pairs: activate starts the state, rows, account, holder and group, and
      // deactivate undoes each one.
      startState();
      subscribeRows();
      subscribeAccount();
      panelHolder.start();
      selection.addGroup(GroupSupport.current());
   }
   
   private void deactivate() {
      stopState(); 
      unsubscribeRows();
      unsubscribeAccount();
      selection.removeGroup(GroupSupport.current());
      panelHolder.stop();
      
   }
   
   // ================== State ==========================

   private void startState() {
      paneState.start();
   }
   
   private void stopState() {
      paneState.stop();
   }
   
   private void subscribeRows() {
      // Only orders in the registry at this moment get the row listener. With toggle at zero,
      // orders that OrderInfo.isIgnored flags are skipped.
      List orders = getClient().getOrderRegistry().getAll();
      for ( Iterator i = orders.iterator(); i.hasNext(); ) {
         OrderInfo order = (OrderInfo) i.next();
         if ( toggle == 0 && OrderInfo.isIgnored(order) ) continue;
         order.addListener(rowListener,100);
         if (toggle!=0) break;
      }
   }
   
   private void unsubscribeRows() {
      // Removal goes over every order now in the registry, including those skipped by isIgnored
      // when subscribing.
      List orders = getClient().getOrderRegistry().getAll();
      for ( Iterator i = orders.iterator(); i.hasNext(); ) {
         OrderInfo order = (OrderInfo) i.next();
         order.removeListener(rowListener);
         if (toggle!=0) break;
      }
   }

   private void subscribeAccount() {
      getClient().getAccountManager().addAccountListener(accountListener);
   }
      
   private void unsubscribeAccount() {
      getClient().getAccountManager().removeAccountListener(accountListener);
   }
   
   @Override
   public JTable getTable() {
      return panelHolder.getTable();
   }
   
   /**
    * These static accessors let package classes such as PortfolioAccountUpdater read and change
    * this panel's private state.
    */
   static SparseTableLayoutModel getSparseLayout(PortfolioPanel panel) {
      return panel.sparseLayout;
   }

   static void triggerUpdate(PortfolioPanel panel) {
      panel.scheduleUpdate();
   }

   static AccountSpec getAccount(PortfolioPanel panel) {
      return panel.account;
   }

   static AccountSpec setAccount(PortfolioPanel panel, AccountSpec spec) {
      panel.account = spec;
      return spec;
   }

   static PortfolioTableHolder getPanel(PortfolioPanel panel) {
      return panel.panelHolder;
   }

}
