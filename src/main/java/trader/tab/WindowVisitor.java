package trader.tab;

import jclient.ClientWindow;

/**
 * Is handed each window of a window list in turn.
 */
public interface WindowVisitor {
    void accept(ClientWindow window);
}
