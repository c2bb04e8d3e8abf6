/*
 * Dispatches an expand event to a ClientVisitor by calling visitExpand.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class ExpandAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitExpand();
    }
}
