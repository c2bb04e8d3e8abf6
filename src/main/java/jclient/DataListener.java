package jclient;

/** Hears new data of an order. */
public interface DataListener {
    void onData(DataEvent event);
}
