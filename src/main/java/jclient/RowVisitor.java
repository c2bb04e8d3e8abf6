/*
 * Callback that receives order rows one at a time through visit.
 */
package jclient;

public interface RowVisitor {
    void visit(OrderRow row);
}
