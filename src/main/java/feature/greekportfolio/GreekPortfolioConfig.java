package feature.greekportfolio;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class GreekPortfolioConfig {
    public void initialize(ClientApp master) {
    }
}
