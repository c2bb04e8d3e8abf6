package feature.blotter;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class BlotterConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
