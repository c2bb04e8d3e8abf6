package feature.company.fundamentals.types;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class FundamentalsConfig {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
