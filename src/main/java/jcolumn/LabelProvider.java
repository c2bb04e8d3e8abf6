package jcolumn;

import jclient.OrderContext;

/**
 * Gives a header label for the order context in focus (null when there is none).
 */
public interface LabelProvider {
    String getLabel(OrderContext ctx);
}
