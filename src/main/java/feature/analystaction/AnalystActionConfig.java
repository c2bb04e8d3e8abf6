package feature.analystaction;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class AnalystActionConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
