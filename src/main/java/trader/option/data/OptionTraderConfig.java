package trader.option.data;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class OptionTraderConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
