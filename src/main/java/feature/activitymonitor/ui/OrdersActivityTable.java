/*
 * Custom table bound to an orders model, with nothing added beyond that binding.
 */
package feature.activitymonitor.ui;

import jclient.CustomTable;

class OrdersActivityTable extends CustomTable {
   OrdersActivityTable(OrdersModel model) {
      super(model);
   }
}
