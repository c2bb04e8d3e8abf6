/*
 * Holds the current orders filter type and lets callers change it.
 */
package feature.activitymonitor.ui;

public interface OrdersFilterModel {
   OrdersFilterType getFilterType();

   void setFilterType(OrdersFilterType type);
}
