/*
 * A marker type for a tab's model; it declares no members.
 */
package trader.tab;

public interface TabModel {
}
