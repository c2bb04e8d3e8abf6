package jextend;

/**
 * Rejects an order received through the order API.
 */
public class OrderException extends Exception {
    public OrderException(ErrorCode errorCode) {
        super(errorCode.getMessage());
    }
}
