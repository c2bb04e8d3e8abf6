package feature.optionhedger.write;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class WriteOptionsConfig {
    public void initialize(ClientApp master) {
    }
}
