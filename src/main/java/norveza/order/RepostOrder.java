package norveza.order;

import java.awt.Cursor;

import norveza.ClickTraderWindow;
import norveza.columns.renders.CursorSupport;
import norveza.columns.renders.RendererType;

/**
 * An order of the ladder that a click in view-only mode posts again at the clicked price.
 */
public class RepostOrder {
    private final double m_quantity;

    public RepostOrder(double quantity) {
        m_quantity = quantity;
    }

    public Cursor cursorFor(RendererType type, Object row) {
        return type == RendererType.BID_SIZE ? CursorSupport.BUY_CURSOR : CursorSupport.SELL_CURSOR;
    }

    /** @param side FIX side code: '1' buy, '2' sell */
    public void submit(ClickTraderWindow session, char side, double price) {
        session.placeOrder(side == '1' ? "BUY" : "SELL", m_quantity, price, true);
    }
}
