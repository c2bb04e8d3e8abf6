package jextend;

/**
 * Error reported to an API client for a rejected order field.
 */
public class ErrorCode {
    private final String m_message;

    public ErrorCode(String message) { m_message = message; }

    public String getMessage() { return m_message; }
}
