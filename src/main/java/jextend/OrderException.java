package jextend;

/**
 * Rejects an order received through the order API.
 */
public class OrderException extends Exception {
    private final ErrorCode m_errorCode;

    public OrderException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        m_errorCode = errorCode;
    }

    public ErrorCode getErrorCode() { return m_errorCode; }
}
