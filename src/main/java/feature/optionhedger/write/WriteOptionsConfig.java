package feature.optionhedger.write;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class WriteOptionsConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
