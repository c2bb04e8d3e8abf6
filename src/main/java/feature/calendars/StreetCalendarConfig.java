package feature.calendars;

import jclient.ClientApp;

/** Settings of this feature, held by the trader settings. */
public class StreetCalendarConfig {
    public void initialize(ClientApp master) {
    }
}
