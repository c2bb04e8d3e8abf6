package jalrorio.delta;

/** Receives the delta of an order, or why there is none. */
public interface DeltaLogger {
    void error(String message);

    void deltaReady(int conid, double delta);
}
