package feature.selector;

/** Selector keys: order attribute groups and the client's persistent flags. */
public final class SelectorConsts {
    /** Attributes offered for combo orders. */
    public static final String COMBO = "COMBO";
    /** Set once the user has opened Research. */
    public static final String RESEARCH_OPENED = "RESEARCH_OPENED";
}
