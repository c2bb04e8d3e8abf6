/*
 * Copies an aggregated portfolio into a PortfolioActivityTable. It sorts the positions with the
 * table's column comparator, adds them one at a time, then schedules a fast refresh and fires a
 * data-changed event so the whole table redraws.
 */
package feature.activitymonitor.ui;

import app.portfolio.Position;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class PortfolioRefreshTask implements Runnable {
   final AggregationActionListener listener;
   final app.portfolio.Portfolio aggregate;
   PortfolioRefreshTask(AggregationActionListener listener, app.portfolio.Portfolio aggregate) { this.listener = listener;
   this.aggregate = aggregate;}
   
   public void run() {
      List positions = aggregate.getAllPositions();
      // getAllPositions' list is sorted in place, so positions reach the table in comparator
      // order.
      Collections.sort(positions, PortfolioActivityTable.getColumnComparator());
      for (Iterator i = positions.iterator(); i.hasNext();   ) {
         Position p = (Position) i.next();
         PortfolioActivityTable.addPosition(listener.table,p);
         if ( ActivityMonitorPanel.toggle!=0 )
            return;
      }
      PortfolioActivityTable.scheduleFastRefresh(listener.table);
      listener.table.fireTableDataChanged();
   }
};
