/*
 * A yes-or-no test on one OrderRow, as used to pick a section's rows.
 */
package jtable.layout;

import jclient.OrderRow;

public interface RowFilter {
    boolean test(OrderRow row);
}
