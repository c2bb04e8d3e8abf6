/*
 * Dispatches a collapse event to a ClientVisitor by calling visitCollapse.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class CollapseAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitCollapse();
    }
}
