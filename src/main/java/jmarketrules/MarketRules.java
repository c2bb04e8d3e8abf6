package jmarketrules;

import jclient.ContractData;

import jutils.ParseUtils;

/**
 * Parses sizes according to a contract's market rules.
 */
public final class MarketRules {
    /**
     * Parses a size typed for the contract; the size must be a whole multiple of the contract's
     * size increment. An unparsable or misaligned size gives Integer.MAX_VALUE.
     */
    public static int parseSize(String text, ContractData contract) {
        int size = ParseUtils.parseInt(text);
        int increment = contract.getSizeRules().increment();
        return size == Integer.MAX_VALUE || size % increment != 0 ? Integer.MAX_VALUE : size;
    }

    /**
     * Parses a combo size given in units of the combo's leg ratio factor.
     */
    public static int parseComboSize(String text, ContractData contract) {
        int size = parseSize(text, contract);
        return size == Integer.MAX_VALUE ? size : size * contract.getSizeRules().increment();
    }
}
