package feature.optionhedger.rollover;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class RolloverOptionsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
