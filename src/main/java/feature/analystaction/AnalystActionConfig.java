package feature.analystaction;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class AnalystActionConfig {
    public void initialize(ClientApp master) {
    }
}
