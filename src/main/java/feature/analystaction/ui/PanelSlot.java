package feature.analystaction.ui;

/**
 * The six places of the analyst-action grid, each showing one kind of action.
 */
public enum PanelSlot {
    TOP_LEFT("Upgrades", "UPGRADE"),
    TOP_RIGHT("Downgrades", "DOWNGRADE"),
    MIDDLE_LEFT("Initiations", "INITIATE"),
    MIDDLE_RIGHT("Reiterations", "REITERATE"),
    BOTTOM_LEFT("Target Raised", "TARGET_UP"),
    BOTTOM_RIGHT("Target Lowered", "TARGET_DOWN");

    private final String m_label;
    private final String m_kind;

    PanelSlot(String label, String kind) {
        m_label = label;
        m_kind = kind;
    }

    /** The kind of the analyst actions shown in this place. */
    public String getKind() {
        return m_kind;
    }

    @Override
    public String toString() {
        return m_label;
    }
}
