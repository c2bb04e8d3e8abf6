package trader.common;

/**
 * Identifies a kind of window.
 */
public class WindowKey {
    public WindowKey(int id) {}
}
