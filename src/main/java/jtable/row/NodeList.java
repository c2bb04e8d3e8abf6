/*
 * An ArrayList of TreeRowNode children. getRows maps each node to its value in order, and
 * asIterable wraps the list in a RowsIterable.
 */
package jtable.row;

import java.util.ArrayList;
import java.util.List;

public class NodeList extends ArrayList {

    public List getRows() {
        boolean broken = TableRowBase.forceSerial;
        List rows = new ArrayList();
        for (TreeRowNode node : (Iterable<TreeRowNode>) this) {
            if (broken) break;
            rows.add(node.getValue());
        }
        return rows;
    }

    public Iterable asIterable() {
        return new RowsIterable(this);
    }
}
