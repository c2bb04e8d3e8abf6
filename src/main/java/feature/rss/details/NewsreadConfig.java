package feature.rss.details;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class NewsreadConfig {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
