/*
 * A JTable with no added behaviour; both constructors pass straight to JTable's own.
 */
package jtable.basic;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The client's base table. */
public class BasicTable extends JTable {
    public BasicTable() {}

    public BasicTable(TableModel model) {
        super(model);
    }
}
