package feature.calendars.ui;

import java.awt.Font;

import jclient.ClientApp;

/**
 * The font of calendar-style tool windows.
 */
public class CalendarStyle {
    public static Font font() {
        return ClientApp.getInstance().defaultFont();
    }
}
