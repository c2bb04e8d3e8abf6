package jclient;

/** An action applied to each panel (row) of a table. */
public interface PanelAction {
    void apply(RowPanel panel);
}
