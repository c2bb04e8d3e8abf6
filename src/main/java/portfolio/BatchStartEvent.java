package portfolio;

import app.portfolio.Portfolio;
import app.portfolio.Position;

/**
 * Fired before the positions of a server batch of the given size are applied.
 */
public class BatchStartEvent extends PositionChangeEvent {
    public BatchStartEvent(Portfolio source, int size) {
        super(source, PortfolioChangeEvent$EventType.s_UNKNOWN, Position.EMPTY);
    }
}
