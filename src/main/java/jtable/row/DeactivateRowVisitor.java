/*
 * A row visitor that calls deactivate on each order row it visits.
 */
package jtable.row;

import jclient.RowVisitor;
import jclient.OrderRow;

class DeactivateRowVisitor
    implements RowVisitor
{
    public void visit( OrderRow row) {
        row.deactivate();
    }
}
