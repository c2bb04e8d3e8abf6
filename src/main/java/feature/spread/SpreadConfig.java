package feature.spread;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class SpreadConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
