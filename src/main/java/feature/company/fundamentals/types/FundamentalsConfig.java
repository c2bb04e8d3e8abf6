package feature.company.fundamentals.types;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class FundamentalsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
