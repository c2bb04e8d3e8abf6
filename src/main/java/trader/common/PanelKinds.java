/*
 * The one panel kind defined: the activity monitor.
 */
package trader.common;

public enum PanelKinds implements PanelKind {
    ACTIVITY_MONITOR
}
