package trader.tab;

/**
 * Is handed a window that the window manager has just built.
 */
public interface WindowCallback {
    void accept(TabbedWindow window);
}
