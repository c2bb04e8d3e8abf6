package feature.yieldoptimizer;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class OptimizerConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
