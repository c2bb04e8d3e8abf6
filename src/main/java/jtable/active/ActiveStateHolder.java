package jtable.active;

/** A table model whose rows are activated while shown and refreshed on request. */
public interface ActiveStateHolder {
    void activate();
    void deactivate();
    void refresh();
}
