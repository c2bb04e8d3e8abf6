package app.portfolio;

/**
 * Chooses the positions a snapshot sends, by their category.
 */
public interface PositionFilter {
    boolean accept(Object category);
}
