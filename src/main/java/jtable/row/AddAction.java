/*
 * Dispatches an add event to a ClientVisitor by calling visitAdd.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class AddAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitAdd();
    }
}
