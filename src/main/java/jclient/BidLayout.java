package jclient;

import jtable.layout.TableLayout;

/** Chooses the rows of currency pairs. */
public class BidLayout extends TableLayout {
    public boolean includes(Object row) {
        return row instanceof PositionRow && "CASH".equals(((PositionRow) row).getOrderInfo().getSecType());
    }
}
