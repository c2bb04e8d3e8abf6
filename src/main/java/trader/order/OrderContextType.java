/*
 * The one order context type defined: the activity monitor.
 */
package trader.order;

public enum OrderContextType {
    ACTIVITY_MONITOR
}
