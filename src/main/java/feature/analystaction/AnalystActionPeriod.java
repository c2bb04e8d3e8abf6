/*
 * Five periods, each a count of days back from the current day, from today through four days ago.
 * prefix gives a display label where one is set and null for the older three.
 */
package feature.analystaction;

import java.util.Calendar;
import java.util.Date;

/**
 * The days whose analyst actions can be shown, counted back from today.
 */
public enum AnalystActionPeriod {
    TODAY("Today", 0),
    YESTERDAY("Yesterday", 1),
    TWO_DAYS_AGO(null, 2),
    THREE_DAYS_AGO(null, 3),
    FOUR_DAYS_AGO(null, 4);

    private final String m_prefix;
    private final int m_daysBack;

    AnalystActionPeriod(String prefix, int daysBack) {
        m_prefix = prefix;
        m_daysBack = daysBack;
    }

    public String prefix() {
        return m_prefix;
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // Subtracts whole days from the current moment and keeps the time of day. Calendar rolls
        // back across month and year ends, so two days back from the 1st lands in the previous
        // month.
        calendar.add(Calendar.DAY_OF_MONTH, -m_daysBack);
        return calendar.getTime();
    }
}
