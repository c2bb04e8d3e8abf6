package jclient;

import generictick.TickType;

/**
 * Something that carries market data ticks.
 */
public interface TickSource {
    boolean isReady();

    boolean hasTick(TickType tickType);
}
