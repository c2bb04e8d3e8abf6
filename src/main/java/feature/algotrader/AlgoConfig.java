package feature.algotrader;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class AlgoConfig {
    public void initialize(ClientApp master) {
    }
}
