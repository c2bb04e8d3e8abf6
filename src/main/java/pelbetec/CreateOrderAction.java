package pelbetec;

import jclient.ApplicationMode;

/**
 * Hotkey action that creates an order from its template.
 */
public class CreateOrderAction extends HotkeyAction {
    private final OrderTemplate m_template;

    /** @param side FIX side code: '1' buy, '2' sell */
    public CreateOrderAction(char side) {
        super(side == '1' ? "Buy" : "Sell", ApplicationMode.TRADING);
        m_template = new OrderTemplate(side);
    }

    public OrderTemplate orderTemplate() { return m_template; }

    /** What the created order looks like. */
    public static class OrderTemplate {
        private final char m_side;

        OrderTemplate(char side) { m_side = side; }

        public char side() { return m_side; }
    }
}
