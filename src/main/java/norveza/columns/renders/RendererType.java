package norveza.columns.renders;

import norveza.LadderRow;

/**
 * What a ladder column shows: prices, or the sizes on the bid or ask side.
 */
public enum RendererType {
    PRICE,
    BID_SIZE,
    ASK_SIZE;

    /** Whether a click in this column at the row can trade: bid side at or below the bid, ask side at or above the ask. */
    public boolean isEnabledFor(LadderRow row) {
        if (this == BID_SIZE) return row.isBidSide();
        if (this == ASK_SIZE) return row.isAskSide();
        return false;
    }

    /** Whether the column marks the row: the best bid or best ask row of its side. */
    public boolean isHighlighted(LadderRow row) {
        if (this == BID_SIZE) return row.isBid();
        if (this == ASK_SIZE) return row.isAsk();
        return false;
    }
}
