/*
 * Dispatches a change event to a ClientVisitor by calling visitChange.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class ChangeAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitChange();
    }
}
