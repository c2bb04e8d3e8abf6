package feature.greekportfolio;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class GreekPortfolioConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
