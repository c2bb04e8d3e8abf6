package jclient;

/**
 * A window in the application window list.
 */
public interface ClientWindow {
    boolean isClosed();
}
