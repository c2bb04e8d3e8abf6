package jclient;

import belvalio.SizeDisplayType;

import jalrorio.ComboLeg;
import jalrorio.ComboLegs;

import jfix.SecType;

import standin.BrokerServer;

/**
 * A contract as the server describes it, with its market data record and its size rules.
 */
public class ContractData {
    private final int m_conid;
    private BrokerServer.Contract m_details;
    private final MarketRecord m_record = new MarketRecord();

    public ContractData(BrokerServer.Contract details) {
        m_conid = details.conid;
        m_details = details;
    }

    public int getConid() { return m_conid; }

    public String getSymbol() { return m_details.symbol; }

    public SecType getType() { return SecType.fromCode(m_details.secType); }

    public boolean isCombo() { return "BAG".equals(m_details.secType); }

    /** A future, or a combo whose legs are futures. */
    public boolean isFuture() {
        if (!isCombo())
            return "FUT".equals(m_details.secType);
        for (BrokerServer.Leg leg : m_details.legs) {
            BrokerServer.Contract c = ClientApp.getInstance().server().contract(leg.conid);
            if (c == null || !"FUT".equals(c.secType))
                return false;
        }
        return hasLegs();
    }

    public boolean isShortable() { return "STK".equals(m_details.secType); }

    public boolean hasLegs() { return !m_details.legs.isEmpty(); }

    /** The combo's legs, each described by its contract. */
    public ComboLegs getLegs() {
        ComboLegs legs = new ComboLegs();
        for (BrokerServer.Leg leg : m_details.legs)
            legs.add(new ComboLeg(leg, ClientApp.getInstance().server().contract(leg.conid).description));
        return legs;
    }

    /** Reloads the contract's details, and so its size rules, from the server. */
    public void update() {
        BrokerServer.Contract details = ClientApp.getInstance().server().contract(m_conid);
        if (details != null)
            m_details = details;
    }

    public ContractData getSizeRules() { return this; }

    public ContractData getSizeDisplay() { return this; }

    public MarketRecord getRecord() { return m_record; }

    public MarketRecord getMarketData() { return m_record; }

    public SizeDisplayType getDisplayType() {
        if (isCombo()) return SizeDisplayType.FACTOR_COMBO;
        if (getType().isCashQuantity()) return SizeDisplayType.CUSTOM;
        return "STK".equals(m_details.secType) ? SizeDisplayType.UNITS : SizeDisplayType.MARKET_RULES;
    }

    /** Smallest size step: the combo's largest leg ratio, else 1. */
    public int increment() {
        int factor = 1;
        for (BrokerServer.Leg leg : m_details.legs)
            factor = Math.max(factor, leg.ratio);
        return factor;
    }

    /** Converts a cash quantity to a size in whole increments. */
    public double toSize(double quantity) { return quantity == Double.MAX_VALUE ? quantity : Math.floor(quantity / increment()) * increment(); }

    public String formatSize(int size) {
        if (size == Integer.MAX_VALUE) return "";
        return getDisplayType() == SizeDisplayType.FACTOR_COMBO ? String.valueOf(size / increment()) : String.valueOf(size);
    }
}
