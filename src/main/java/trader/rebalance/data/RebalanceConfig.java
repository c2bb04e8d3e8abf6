package trader.rebalance.data;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class RebalanceConfig {
    public void initialize(ClientApp master) {
    }
}
