package trader.permticket;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class PersistentOrderTicketConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
