/*
 * Receives the PageResult produced for a page sort request.
 */
package jcolumn.sort;

import jtable.basic.PageResult;

interface SortCallback {
    void onResult(PageResult rc);
}
