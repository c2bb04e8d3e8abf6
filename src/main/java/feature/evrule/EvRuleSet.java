package feature.evrule;

/** The rule set that rows are checked against; it accepts every row that carries order info. */
public class EvRuleSet {
    public boolean matches(Object info) {
        return info != null;
    }
}
