package app.portfolio;

/**
 * Listener registered for position updates, for all positions or for one conId.
 */
public interface UpdateListener {
}
