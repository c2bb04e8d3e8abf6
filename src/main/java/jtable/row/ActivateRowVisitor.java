/*
 * A row visitor that calls activate on each order row it visits.
 */
package jtable.row;

import jclient.RowVisitor;
import jclient.OrderRow;

class ActivateRowVisitor
    implements RowVisitor
{
    public void visit( OrderRow row) {
        row.activate();
    }
}
