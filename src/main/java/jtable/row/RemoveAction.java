/*
 * Dispatches a remove event to a ClientVisitor by calling visitRemove.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class RemoveAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitRemove();
    }
}
