/*
 * Dispatches a sort event to a ClientVisitor by calling visitSort.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class SortAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitSort();
    }
}
