package trader.common;

/** The kinds of tab a window can hold. */
public enum TabKind {
    ACTIVITY_MONITOR,
    RESEARCH
}
