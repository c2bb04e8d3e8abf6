package feature.yieldoptimizer;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class OptimizerConfig {
    public void initialize(ClientApp master) {
    }
}
