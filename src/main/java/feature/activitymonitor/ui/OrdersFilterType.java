package feature.activitymonitor.ui;

/**
 * Which orders the Orders panel lists: all, the working ones, or the completed ones.
 */
public enum OrdersFilterType {
   ALL("All"), LIVE("Live"), COMPLETED("Completed");

   private final String label;

   OrdersFilterType(String label) {
      this.label = label;
   }

   public String toString() {
      return label;
   }
}
