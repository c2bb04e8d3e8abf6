package trader.alert.config;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class AlertsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
