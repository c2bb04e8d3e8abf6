package trader.common;

/**
 * The kind of panel a tab shows.
 */
public interface PanelKind {
}
