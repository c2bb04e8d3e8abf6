/* Stand-in for the broker's server (not part of the program): what it tells the client. */
package standin;

/** Hears the stand-in server's replies; every method is optional. */
public interface ServerListener {
    default void orderStatus(BrokerServer.Order order) {}
    default void execution(BrokerServer.Execution execution) {}
    default void positionChanged(String account, BrokerServer.Position position) {}
}
