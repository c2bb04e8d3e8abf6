/*
 * A row visitor that calls refresh on each order row it visits.
 */
package jtable.row;

import jclient.RowVisitor;
import jclient.OrderRow;

class RefreshRowVisitor
    implements RowVisitor
{
    public void visit( OrderRow row) {
        row.refresh();
    }
}
