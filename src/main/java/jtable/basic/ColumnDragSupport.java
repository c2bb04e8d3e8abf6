package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column that follows a drag of one of its cells.
 */
public interface ColumnDragSupport {
    void setDragState(DragSourceTable table, boolean starting, Object origin, MouseEvent e);

    boolean isDragTarget(Object dropzone);

    boolean isDragOrigin(Object origin, MouseEvent e);
}
