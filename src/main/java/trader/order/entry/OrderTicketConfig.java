package trader.order.entry;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class OrderTicketConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
