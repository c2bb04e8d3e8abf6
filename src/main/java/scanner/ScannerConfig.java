package scanner;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class ScannerConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
