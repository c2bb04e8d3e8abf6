package jclient;

/** Settings of this feature, held by the trader settings. */
public class TraderWindowConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }

    public void releaseResources() {
    }
}
