package trader.common;

/** An order value the user entered that cannot be accepted; the message is shown to the user. */
public class TradeException extends Exception {
    public TradeException(String message) { super(message); }
}
