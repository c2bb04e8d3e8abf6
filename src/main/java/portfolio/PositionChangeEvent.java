package portfolio;

import javax.swing.event.ChangeEvent;

import app.portfolio.Portfolio;
import app.portfolio.Position;

/**
 * A classified change of one position of a portfolio. The old size and the refresh flag that
 * some callers give are not kept.
 */
public class PositionChangeEvent extends ChangeEvent {
    private final PortfolioChangeEvent$EventType type;

    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position) {
        super(source);
        this.type = type;
    }

    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position, double oldSize) {
        this(source, type, position);
    }

    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position, boolean filterFlag) {
        this(source, type, position);
    }

    public PortfolioChangeEvent$EventType getType() {
        return type;
    }
}
