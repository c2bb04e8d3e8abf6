/*
 * Dispatches a filter event to a ClientVisitor by calling visitFilter.
 */
package jtable.row;

import jclient.ClientVisitable;
import jclient.ClientVisitor;

class FilterAction implements ClientVisitable {
    public void accept(ClientVisitor visitor) {
        visitor.visitFilter();
    }
}
