package jtable.basic;

import java.util.List;

/**
 * A table seen by its columns: its row objects and its columns.
 */
public interface BasicTableView {
    List rows();

    List columns();
}
