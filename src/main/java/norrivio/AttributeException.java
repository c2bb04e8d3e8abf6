package norrivio;

/**
 * An attribute could not be created.
 */
public class AttributeException extends Exception {
    public AttributeException(Exception cause) {
        super(cause);
    }
}
