package trader.permticket;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class PersistentOrderTicketConfig {
    public void initialize(ClientApp master) {
    }
}
