package portfolio;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class PortfolioConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
