package portfolio.model;

import jaccount.CurrencyPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The source accounts' balances in one currency, with the user's include flag and percentage.
 */
class CurrencyGroup {
    private final String name;
    private final List positions = new ArrayList();
    private boolean included;
    private double percentage;

    CurrencyGroup(String name) {
        this.name = name;
    }

    void add(CurrencyPosition position) {
        this.positions.add(position);
    }

    static List getPositions(CurrencyGroup group) {
        return group.positions;
    }

    static String getName(CurrencyGroup group) {
        return group.name;
    }

    static boolean isIncluded(CurrencyGroup group) {
        return group.included;
    }

    static void setIncluded(CurrencyGroup group, boolean included) {
        group.included = included;
    }

    /** @return the share of an account's base value to move, as a fraction */
    static double getPercentage(CurrencyGroup group) {
        return group.percentage;
    }

    static void setPercentage(CurrencyGroup group, double percentage) {
        group.percentage = percentage;
    }
}
