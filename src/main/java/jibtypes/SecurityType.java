package jibtypes;

/**
 * Security type codes.
 */
public final class SecurityType {
    /** Applies to any security type. */
    public static final String GENERIC = "";

    private SecurityType() {
    }
}
