package jclient;

/** A client whose changes are announced under its type. */
public interface ObservedClient {
    IObservedEcClient$ClientType getClientType();
}
