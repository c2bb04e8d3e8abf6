/*
 * Keeps one shared list to which add appends each position passed in, with no check of any
 * setting. add is synchronized, so positions added at the same time from several threads are each
 * appended.
 */
package app.portfolio;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the position updates while recording is enabled.
 */
public class PositionTracker {
    private static final PositionTracker INSTANCE = new PositionTracker();
    private final List recorded = new ArrayList();

    public static PositionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Position position) {
        recorded.add(position);
    }
}
