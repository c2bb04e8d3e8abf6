package feature.spread;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class SpreadConfig {
    public void initialize(ClientApp master) {
    }
}
