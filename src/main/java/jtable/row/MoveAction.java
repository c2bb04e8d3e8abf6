/*
 * Dispatches a move event to a ClientVisitor by calling visitMove.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class MoveAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitMove();
    }
}
