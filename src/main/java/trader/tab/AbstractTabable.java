package trader.tab;

import jclient.ClientApp;
import jclient.MenuModel;

import trader.common.TabKind;

/**
 * Base of a Tabable: remembers the window it was created in until it is detached.
 */
public abstract class AbstractTabable implements Tabable {
    protected MenuModel menuModel;
    private TabbedWindow window;

    protected AbstractTabable(Object context, TabKind kind) {
    }

    public ClientApp getMainApplication() {
        return ClientApp.getInstance();
    }

    public TabbedWindow getWindow() {
        return window;
    }

    protected void onWindowCreated(TabbedWindow window) {
        this.window = window;
    }

    public void detach(TabbedWindow w) {
        if (window == w) {
            window = null;
        }
    }
}
