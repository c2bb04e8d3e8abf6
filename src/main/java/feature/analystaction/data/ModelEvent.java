/*
 * Tells the model's listeners what changed: either the content was replaced or the query was
 * changed.
 */
package feature.analystaction.data;

/**
 * A change of the analyst-action model.
 */
public class ModelEvent {
    public enum Type {
        CONTENT_CHANGED,
        QUERY_CHANGED
    }

    private final Type m_type;

    public ModelEvent(Type type) {
        m_type = type;
    }

    public Type getType() {
        return m_type;
    }
}
