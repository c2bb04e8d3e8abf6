/*
 * Collects the positions that share one order info, and shows them as one list entry: the
 * instrument's description followed by the summed quantity.
 */
package portfolio.model;

import app.portfolio.Position;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderInfo;

/**
 * The source accounts' positions in one instrument; the wizard's position list shows one per line.
 */
class PositionGroup {
    private final OrderInfo info;
    private final List positions = new ArrayList();

    PositionGroup(OrderInfo info) {
        this.info = info;
    }

    void add(Position position) {
        this.positions.add(position);
    }

    static List getPositions(PositionGroup group) {
        return group.positions;
    }

    @Override
    public String toString() {
        // Quantities are summed with their signs, so a long 100 and a short -40 show as the
        // description, two spaces, then 60.0.
        double total = 0.0D;
        for (Object position : this.positions) {
            total += ((Position) position).getQuantity();
        }
        return TransferExecutor.describe(this.info) + "  " + total;
    }
}
