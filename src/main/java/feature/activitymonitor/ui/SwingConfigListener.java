/*
 * Turns Swing ChangeEvents into calls to PortfolioActivityTable.onConfigChanged, ignoring the
 * event's source and content.
 */
package feature.activitymonitor.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SwingConfigListener implements ChangeListener {
   final PortfolioActivityTable table;
   
   SwingConfigListener(PortfolioActivityTable table) {
      this.table = table;
   }

   public void stateChanged(ChangeEvent e) {
      table.onConfigChanged();
   }

}
