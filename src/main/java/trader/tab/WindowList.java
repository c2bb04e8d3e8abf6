/*
 * Keeps the open windows in creation order behind a lock; visit and find walk a copy taken under
 * that lock, so callbacks run unlocked and may add or remove windows during the walk.
 */
package trader.tab;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientWindow;

/**
 * The application's open windows, in the order they were created.
 */
public class WindowList {
    private final List<ClientWindow> m_windows = new ArrayList<>();

    public synchronized void add(ClientWindow window) {
        m_windows.add(window);
    }

    public synchronized void remove(ClientWindow window) {
        m_windows.remove(window);
    }

    public void visit(WindowVisitor visitor) {
        for (ClientWindow w : snapshot()) {
            visitor.accept(w);
        }
    }

    /** The first window that matches, or null. */
    public ClientWindow find(WindowMatcher matcher) {
        for (ClientWindow w : snapshot()) {
            if (matcher.test(w)) {
                return w;
            }
        }
        // Also the result for an empty list.
        return null;
    }

    /**
     * Package-private so WindowManager can search the same kind of copy.
     */
    synchronized List<ClientWindow> snapshot() {
        return new ArrayList<>(m_windows);
    }
}
