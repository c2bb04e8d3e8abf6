package trader.common.factory;

import jclient.ClientApp;

import trader.common.WindowKey;

/**
 * Base of the factories that open one kind of window.
 */
public abstract class WindowFactory {
    protected WindowFactory(WindowKey key) {
    }

    public ClientApp getApplication() {
        return ClientApp.getInstance();
    }
}
