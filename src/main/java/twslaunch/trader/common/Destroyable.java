package twslaunch.trader.common;

/** A component that releases its listeners and resources when it is no longer shown. */
public interface Destroyable {
    void destroy();
}
