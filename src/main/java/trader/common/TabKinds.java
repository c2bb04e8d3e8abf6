package trader.common;

/**
 * The kinds of tabs.
 */
public final class TabKinds {
    public static final TabKind RESEARCH = TabKind.RESEARCH;
}
