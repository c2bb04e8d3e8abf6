package trader.common;

/**
 * Identifies a kind of window.
 */
public class WindowKey {
    private final int m_id;

    public WindowKey(int id) {
        m_id = id;
    }

    public int getId() {
        return m_id;
    }
}
