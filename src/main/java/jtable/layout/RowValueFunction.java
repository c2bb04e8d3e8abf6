package jtable.layout;

import jclient.OrderRow;

/** A row's value; Double.MAX_VALUE when the row has none. */
public interface RowValueFunction {
    double value(OrderRow row);
}
