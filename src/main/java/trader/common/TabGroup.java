package trader.common;

/**
 * The group a tab belongs to.
 */
public enum TabGroup {
    RESEARCH
}
