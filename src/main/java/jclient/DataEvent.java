package jclient;

/** New data arrived for a contract. */
public class DataEvent {
    public DataEvent(int conid) {}
}
