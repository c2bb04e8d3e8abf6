package jclient;

/** The part of the application an action or settings section belongs to. */
public enum ApplicationMode {
    TRADING,
    FINANCIAL_DATA
}
