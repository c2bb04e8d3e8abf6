package jclient;

/** Kinds of observed clients whose changes are announced. */
public enum IObservedEcClient$ClientType {
    PORTFOLIO
}
