package feature.oats.config;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class OatsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
