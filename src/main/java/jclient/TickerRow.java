/*
 * Shows a contract and reports from its market data record whether the record is complete and
 * whether a tick type holds a positive value.
 */
package jclient;

import generictick.TickType;

import standin.BrokerServer;

/**
 * A row showing a contract with its market data.
 */
public class TickerRow extends OrderRow implements TickSource {
    private final ContractData m_contract;

    public TickerRow(ContractData contract) { m_contract = contract; }

    @Override
    public ContractData getContract() { return m_contract; }

    public boolean isReady() { return m_contract.getRecord().isComplete(); }

    public boolean hasTick(TickType tickType) {
        BrokerServer.Quote q = m_contract.getRecord().quote();
        // The tick type's ordinal indexes bid, ask, last, high, low in that order; without a quote
        // all five read 0, so no tick counts as present.
        double[] values = q == null ? new double[5] : new double[] {q.bid, q.ask, q.last, q.high, q.low};
        return values[tickType.ordinal()] > 0;
    }
}
