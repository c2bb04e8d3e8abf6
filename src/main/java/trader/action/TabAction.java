package trader.action;

/** The action of a tab in its window's tab strip; no tab of this program has one. */
public class TabAction {
}
