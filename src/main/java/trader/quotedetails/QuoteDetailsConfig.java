package trader.quotedetails;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class QuoteDetailsConfig {
    public void initialize(ClientApp master) {
    }
}
