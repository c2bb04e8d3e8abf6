/*
 * Swing panel that keeps one content panel per Activity Monitor content type, builds each lazily
 * on first request, and swaps the selected one into its center on refresh. The tab's selection
 * handler decides which type is shown. Refresh moves visibility and activation from the old panel
 * to the new one and rebuilds the tool strip from the panel's filter and the host's settings
 * button. An account listener registered in the constructor passes account changes to every built
 * panel; release unregisters it and releases the panels.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorManager;
import feature.activitymonitor.ActivityMonitorTab;

import jaccount.AccountListener;
import jaccount.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.WindowEvent;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

import pelbetec.selection.SelectionProvider;

/**
 * Shows the panel of the selected content type. Panels are built on first selection and kept
 * until release and told when the current account changes; the root panel puts the panel's filter
 * and the settings button above it.
 */
public class ContentPanel extends JPanel {
   private final ActivityMonitorTab tab;
   /**
    * EnumMap keyed by content type: at most one panel per type, kept until release.
    */
   private final Map<ActivityMonitorContentType, ActivityMonitorPanel> panels = new EnumMap<>(ActivityMonitorContentType.class);
   private final JPanel rootPanel = new JPanel(new BorderLayout());
   private final JPanel toolStrip = new JPanel(new BorderLayout());
   /**
    * The panel now in the center, or null before the first refresh and after release.
    */
   private ActivityMonitorPanel current;
   /**
    * Starts true, and setContentVisible acts only on a change, so a first call with true does
    * nothing.
    */
   private boolean contentVisible = true;
   private final AccountListener accountListener = new AccountListener() {
      public void accountChanged(AccountSpec account) {
         for (Iterator<ActivityMonitorPanel> it = panels.values().iterator(); it.hasNext();) {
            it.next().onAccountChanged();
         }
      }
   };

   public ContentPanel(ActivityMonitorTab tab) {
      super(new BorderLayout());
      this.tab = tab;
      rootPanel.add(toolStrip, BorderLayout.NORTH);
      ActivityMonitorPanel.getClient().getAccountManager().addAccountListener(accountListener);
   }

   public ActivityMonitorPanel getPanel(ActivityMonitorContentType type) {
      ActivityMonitorPanel panel = panels.get(type);
      if (panel == null) {
         // Any type other than Orders, Trades and Trades summary falls through to a Portfolio
         // panel.
         panel = type == ActivityMonitorContentType.ORDERS ? new OrdersPanel(tab.getHost())
               : type == ActivityMonitorContentType.TRADES ? new TradesPanel(tab.getHost())
               : type == ActivityMonitorContentType.TRADES_SUMMARY ? new TradesSummaryPanel(tab.getHost())
               : new PortfolioPanel(tab.getHost());
         panels.put(type, panel);
      }
      return panel;
   }

   private ActivityMonitorPanel selected() {
      return getPanel(tab.getSelectionHandler().getSelection().getType());
   }

   public String getTitle() {
      return ActivityMonitorManager.TITLE + " - " + selected().getTitle();
   }

   /** Shows the selected content's panel, then refreshes it. */
   public void refresh() {
      ActivityMonitorPanel panel = selected();
      // When the selection still maps to the same panel, the swap and the activation calls are
      // skipped and only the refresh below runs.
      if (panel != current) {
         if (current != null) {
            current.onVisibilityChanged(false);
            remove(current);
         }
         current = panel;
         add(panel, BorderLayout.CENTER);
         // The strip is rebuilt from empty so the previous panel's filter does not stay beside the
         // new one.
         toolStrip.removeAll();
         if (panel.getFilterPanel() != null) {
            toolStrip.add(panel.getFilterPanel(), BorderLayout.CENTER);
         }
         toolStrip.add(tab.getHost().getSettingsButton(), BorderLayout.EAST);
         // While content is hidden, the new panel is not told it is visible; a later
         // setContentVisible(true) tells it.
         if (contentVisible) {
            panel.onVisibilityChanged(true);
         }
         panel.onActivated();
         rootPanel.revalidate();
         rootPanel.repaint();
      }
      panel.refresh();
   }

   public JPanel getRootPanel() {
      // Each call adds this panel to the same root again. Swing first removes a child from its
      // current parent, so it is not added twice.
      rootPanel.add(this, BorderLayout.CENTER);
      return rootPanel;
   }

   public void release() {
      ActivityMonitorPanel.getClient().getAccountManager().removeAccountListener(accountListener);
      for (Iterator<ActivityMonitorPanel> it = panels.values().iterator(); it.hasNext();) {
         it.next().release();
      }
      panels.clear();
      // After clear and this reset, the next refresh finds no panel for the selected type, builds
      // a new one and treats it as a swap.
      current = null;
   }

   public void onTabSelected() {
      if (current != null) {
         current.onActivated();
      }
   }

   /** Losing focus deactivates the panel; gaining it passes focus to the panel. */
   public void onWindowFocusEvent(WindowEvent e) {
      if (current == null) {
         return;
      }
      // Any other focus event, such as WINDOW_GAINED_FOCUS, passes focus to the panel with a null
      // event.
      if (e.getID() == WindowEvent.WINDOW_LOST_FOCUS) {
         current.onWindowDeactivated(e);
      } else {
         current.onFocusGained(null);
      }
   }

   public void setActive(boolean active) {
      // Only becoming active has an effect, re-activating the current panel; false does nothing.
      if (active) {
         onTabSelected();
      }
   }

   public void applyFont(Font font) {
      for (Iterator<ActivityMonitorPanel> it = panels.values().iterator(); it.hasNext();) {
         it.next().onFontChanged(font);
      }
   }

   public void setContentVisible(boolean visible) {
      if (visible == contentVisible) {
         return;
      }
      contentVisible = visible;
      if (current != null) {
         current.onVisibilityChanged(visible);
      }
   }

   public SelectionProvider getSelectionProvider() {
      // Without a shown panel, callers get SelectionProvider.NONE instead of null.
      return current != null ? current.getSelectionProvider() : SelectionProvider.NONE;
   }
}
