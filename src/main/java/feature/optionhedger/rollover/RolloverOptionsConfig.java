package feature.optionhedger.rollover;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class RolloverOptionsConfig {
    public void initialize(ClientApp master) {
    }
}
