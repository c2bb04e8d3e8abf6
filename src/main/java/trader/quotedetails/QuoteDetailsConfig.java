package trader.quotedetails;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class QuoteDetailsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
