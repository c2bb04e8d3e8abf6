package jfix;

import app.portfolio.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of one account as the server sends them in one batch.
 */
public class PositionBatch {
    private final List positions;

    public PositionBatch(List positions) {
        this.positions = new ArrayList(positions);
    }

    public int size() {
        return positions.size();
    }

    public Position get(int index) {
        return (Position) positions.get(index);
    }
}
