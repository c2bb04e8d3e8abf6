package belvalio;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class BasketConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
