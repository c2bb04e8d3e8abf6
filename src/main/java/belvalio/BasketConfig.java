package belvalio;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class BasketConfig {
    public void initialize(ClientApp master) {
    }
}
