package jclient;

import java.awt.Component;

import jtable.basic.IColumn;
import jtable.jtsrow.RowView;

/** A row that styles its own cells. */
public interface RenderableRow {
    void prepareRenderer(RowView row, IColumn column, Component component, boolean selected, boolean focused);

    boolean isCellEditable(RowView row, IColumn column);
}
