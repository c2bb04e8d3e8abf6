package trader.rebalance.data;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class RebalanceConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
