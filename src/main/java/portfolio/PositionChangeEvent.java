package portfolio;

import javax.swing.event.ChangeEvent;

import app.portfolio.Portfolio;
import app.portfolio.Position;

/**
 * A change of one position of a portfolio, told to the portfolio's listeners. Its listeners
 * reload what they show, so the classification, position, old size and refresh flag that the
 * callers give are not kept.
 */
public class PositionChangeEvent extends ChangeEvent {
    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position) {
        super(source);
    }

    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position, double oldSize) {
        this(source, type, position);
    }

    public PositionChangeEvent(Portfolio source, PortfolioChangeEvent$EventType type, Position position, boolean filterFlag) {
        this(source, type, position);
    }
}
