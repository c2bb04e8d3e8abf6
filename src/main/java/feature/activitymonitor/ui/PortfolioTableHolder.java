package feature.activitymonitor.ui;

import app.portfolio.AccountSelectorPanel;
import app.portfolio.OptionsPanel;
import app.portfolio.Portfolio;

import feature.activitymonitor.ActivityMonitorHost;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import jclient.CustomTable;

/**
 * The position table of the Portfolio panel. While started it follows the current account's
 * portfolio.
 */
class PortfolioTableHolder extends JPanel {
   private final PortfolioActivityTable model = new PortfolioActivityTable(this);
   private final CustomTable table = new CustomTable(model);
   private final ChangeListener portfolioListener = new SwingConfigListener(model);
   private Portfolio portfolio;

   PortfolioTableHolder(ActivityMonitorHost host) {
      super(new BorderLayout());
      ActivityMonitorPanel.styleTable(table);
      add(ActivityMonitorPanel.wrapInScrollPane(table), BorderLayout.CENTER);
      JPanel options = new JPanel(new BorderLayout());
      options.add(new AccountSelectorPanel(), BorderLayout.WEST);
      options.add(new OptionsPanel(), BorderLayout.EAST);
      add(options, BorderLayout.NORTH);
   }

   CustomTable getTable() {
      return table;
   }

   PortfolioActivityTable getModel() {
      return model;
   }

   private static Portfolio currentPortfolio() {
      return ActivityMonitorPanel.getClient().getPortfolio();
   }

   /**
    * Replaces the rows with the positions of the current account's portfolio. Clearing and adding
    * both run later on the event thread, in call order.
    */
   void load() {
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            model.clear();
         }
      });
      Portfolio current = currentPortfolio();
      if (current != null) {
         new AggregationActionListener(model).apply(current);
      }
   }

   /** Follows the current account's portfolio again and loads it. */
   void reload() {
      if (portfolio != null) {
         stop();
         start();
      } else {
         load();
      }
   }

   void start() {
      portfolio = currentPortfolio();
      if (portfolio != null) {
         portfolio.addPortfolioListener(portfolioListener);
      }
      load();
   }

   void stop() {
      if (portfolio != null) {
         portfolio.removePortfolioListener(portfolioListener);
         portfolio = null;
      }
   }

   void destroy() {
      stop();
      model.destroy();
   }
}
