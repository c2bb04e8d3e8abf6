package feature.evrule;

/** The client's rules, of which rows are checked against the rule set. */
public class EvRules {
    private final EvRuleSet m_ruleSet = new EvRuleSet();

    public EvRuleSet getRuleSet() {
        return m_ruleSet;
    }
}
