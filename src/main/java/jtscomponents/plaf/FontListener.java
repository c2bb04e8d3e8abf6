package jtscomponents.plaf;

/**
 * Told to apply the current font.
 */
public interface FontListener {
    void applyFont(boolean regenerate);
}
