/*
 * Renders analyst action periods as text in list cells and supplies the same text for the period
 * combo's display.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionPeriod;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import jutils.NumberUtils;

public class PeriodCellRenderer extends DefaultListCellRenderer {
    
    /**
     * Six E letters give the full weekday name, followed by the abbreviated month and two-digit
     * day; used for periods that have no prefix.
     */
    private static final SimpleDateFormat longDateFormat = new SimpleDateFormat("EEEEEE, MMM dd");
    
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MMM dd");
    
    public PeriodCellRenderer() {
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The default renderer first sets colors and text; only period values drawn in a JLabel
        // get their text replaced.
        Component rendered = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (isPeriodLabel(value, rendered)) {
            AnalystActionPeriod period = (AnalystActionPeriod) value;
            ((JLabel)rendered).setText(formatPeriod(period));
        }
        return rendered;
    }

    /**
     * Null gives an empty string. With a prefix, the text is the prefix, a comma and a space, then
     * the abbreviated month and day; without one, it is the full weekday, month and day.
     */
    public static String formatPeriod(AnalystActionPeriod period) {
        if (period == null) {
            return "";
        }

        Date date = period.getDate();
        StringBuilder result = new StringBuilder();
        // Periods without a prefix show the full weekday instead
        if (!NumberUtils.isEmpty(period.prefix())) {
            result.append(period.prefix()).append(", ").append(shortDateFormat.format(date));
        } else {
            result.append(longDateFormat.format(date));
        }
        return result.toString();
    }

    
    private boolean isPeriodLabel(Object value, Component rendered) {
        return (value instanceof AnalystActionPeriod) && (rendered instanceof JLabel);
    }


}
