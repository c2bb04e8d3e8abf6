/*
 * Orders positions for sorting. With toggle at zero and differing security types, a PRIMARY p1
 * gives -1 and a PRIMARY p2 gives 1. In every other case the sort keys are compared.
 */
package feature.activitymonitor.ui;

import app.portfolio.Position;

import java.util.Comparator;

import jfix.SecType;

class ItemComparator implements Comparator {
   public int compareItems(Position p1, Position p2) {
      if ( ActivityMonitorPanel.toggle==0 )  {
         if ( p1.getSecType() != p2.getSecType() ) {
            if ( ( ActivityMonitorPanel.toggle==0 && SecType.PRIMARY == p1.getSecType()) || ActivityMonitorPanel.toggle==1 ) return -1;
            if ( SecType.PRIMARY == p2.getSecType()) return 1;
         }
      }
      return p1.getSortKey().compareTo(p2.getSortKey());
   }

   public int compare(Object first, Object second) {
      // This is a raw Comparator: both arguments must be Position instances or the casts throw
      // ClassCastException.
      Position p1 = (Position ) first;
      Position p2 = (Position ) second;
      return compareItems(p1,p2);
   }
}
