/*
 * A marker type for a tab's view; it declares no members.
 */
package trader.tab;

public interface TabView {
}
