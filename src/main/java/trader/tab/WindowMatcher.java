package trader.tab;

import jclient.ClientWindow;

/**
 * Picks the window of a window list that is looked for.
 */
public interface WindowMatcher {
    boolean test(ClientWindow window);
}
