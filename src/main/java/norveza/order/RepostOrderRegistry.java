/*
 * Hands out ids to repost orders and looks them up by id. Both methods lock the class, so each id
 * is unique even across threads.
 */
package norveza.order;

import java.util.HashMap;
import java.util.Map;

/**
 * The repost orders by id.
 */
public final class RepostOrderRegistry {
    private static final Map<Integer, RepostOrder> s_orders = new HashMap<>();
    private static int s_nextId;

    public static synchronized int register(RepostOrder order) {
        s_orders.put(++s_nextId, order);
        return s_nextId;
    }

    public static synchronized RepostOrder find(int id) {
        // An id that was never registered gives null.
        return s_orders.get(id);
    }
}
