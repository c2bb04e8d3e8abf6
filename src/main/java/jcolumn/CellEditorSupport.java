package jcolumn;

import java.awt.Component;

import jtable.basic.TableModelBase;

/**
 * A column that fills the renderer and editor components of its cells and takes edited values.
 */
public interface CellEditorSupport {
    void applyValue(TableModelBase model, Object row, Object value);

    void configureEditor(TableModelBase model, Object row, Component comp, boolean isSelected);

    void configureRenderer(TableModelBase model, Object row, Component comp, boolean isSelected, boolean hasFocus);
}
