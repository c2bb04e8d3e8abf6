package feature.activitymonitor;

/**
 * What an Activity Monitor window shows; the label is the header combo's text.
 */
public enum ActivityMonitorContentType {
    ORDERS("Orders"), TRADES("Trades"), TRADES_SUMMARY("Trades Summary"), PORTFOLIO("Portfolio");

    private final String label;

    ActivityMonitorContentType(String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }
}
