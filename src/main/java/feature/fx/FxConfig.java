package feature.fx;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class FxConfig {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
