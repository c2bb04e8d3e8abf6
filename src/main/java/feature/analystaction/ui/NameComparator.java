/*
 * Orders contracts by symbol. An empty contract is treated as having a null symbol, so the string
 * comparison decides where empty contracts fall. SwingUtils uses this order to sort contract lists
 * and remove duplicates.
 */
package feature.analystaction.ui;

import java.util.Comparator;

import jclient.OrderInfo;

import jutils.NumberUtils;

class NameComparator implements Comparator {

    public int compare(Object firstObj, Object secondObj) {
        return compareNames((OrderInfo) firstObj, (OrderInfo) secondObj);
    }

    public int compareNames(OrderInfo first, OrderInfo second) {
        String firstString = OrderInfo.isEmpty(first) ? null : first.getSymbol();
        String secondString = OrderInfo.isEmpty(second) ? null : second.getSymbol();
        return NumberUtils.compare(firstString, secondString);
    }

}
