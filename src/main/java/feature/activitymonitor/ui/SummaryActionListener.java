/*
 * Action listener that triggers a portfolio summary update through PortfolioPanel.triggerUpdate on
 * each action event, whatever its source.
 */
package feature.activitymonitor.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The header's summary action refreshes the portfolio summary.
 */
class SummaryActionListener implements ActionListener {
   private final PortfolioPanel panel;

   SummaryActionListener(PortfolioPanel panel) {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e) {
      PortfolioPanel.triggerUpdate(panel);
   }
}
