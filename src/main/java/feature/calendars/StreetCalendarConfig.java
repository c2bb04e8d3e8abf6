package feature.calendars;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class StreetCalendarConfig implements java.io.Serializable {
    public void initialize(ClientApp master) {
    }
}
