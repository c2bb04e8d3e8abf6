package feature.algotrader;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class AlgoConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
