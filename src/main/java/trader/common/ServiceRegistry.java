/*
 * Hands out services to windows. Each registry holds one shared AnalystActionPreferences, while
 * each contractRegistry call builds a new ContractRegistry.
 */
package trader.common;

/** The services handed to every window. */
public class ServiceRegistry {
    private final feature.analystaction.AnalystActionPreferences m_analystActionPreferences = new feature.analystaction.AnalystActionPreferences();

    public ContractRegistry contractRegistry() { return new ContractRegistry(); }

    public feature.analystaction.AnalystActionPreferences analystActionPreferences() { return m_analystActionPreferences; }
}
