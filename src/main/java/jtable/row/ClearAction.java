/*
 * Dispatches a clear event to a ClientVisitor by calling visitClear.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class ClearAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitClear();
    }
}
