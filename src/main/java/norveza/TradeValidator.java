package norveza;

import jclient.ClientApp;

/**
 * Checks that a click on a ladder row can trade and, when asked, stages the order for it.
 */
public final class TradeValidator {
    /**
     * @param stage true to stage an order at the row's price, on the side of the book the row is on
     * @return whether the trade may go ahead; the reason it may not is shown in the window
     */
    public static boolean validate(ClickTraderWindow session, LadderRow row, boolean stage) {
        String error = null;
        if (session.quantity() <= 0)
            error = "Enter a positive quantity.";
        else if (ClientApp.getInstance().getCurrentAccount() == null)
            error = "No account selected.";
        else if (row.price() <= 0 && !session.table().model().content().contract().isCombo())
            error = "Invalid price.";
        session.showMessage(error);
        if (error != null)
            return false;
        if (stage)
            session.placeOrder(row.isBidSide() ? "BUY" : "SELL", session.quantity(), row.price(), false);
        return true;
    }
}
