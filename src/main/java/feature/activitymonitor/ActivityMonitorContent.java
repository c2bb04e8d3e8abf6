package feature.activitymonitor;

import feature.activitymonitor.ui.OrdersFilterType;

/**
 * What a new Activity Monitor window starts with: a content type and the Orders filter.
 */
public class ActivityMonitorContent {
    private final ActivityMonitorContentType type;
    private final OrdersFilterType ordersFilter;

    private ActivityMonitorContent(ActivityMonitorContentType type, OrdersFilterType ordersFilter) {
        this.type = type;
        this.ordersFilter = ordersFilter;
    }

    public static ActivityMonitorContent forType(ActivityMonitorContentType type) {
        return new ActivityMonitorContent(type, OrdersFilterType.ALL);
    }

    public static ActivityMonitorContent forOrdersFilter(OrdersFilterType filter) {
        return new ActivityMonitorContent(ActivityMonitorContentType.ORDERS, filter);
    }

    public ActivityMonitorContentType getType() {
        return type;
    }

    /** The filter the Orders panel starts with. */
    public OrdersFilterType getOrdersSettings() {
        return ordersFilter;
    }
}
