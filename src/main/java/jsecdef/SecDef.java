package jsecdef;

import standin.BrokerServer;

/** The server's definition of a contract, as a security-definition reply brings it. */
public class SecDef {
    private final BrokerServer.Contract m_contract;

    public SecDef(BrokerServer.Contract contract) {
        m_contract = contract;
    }

    public BrokerServer.Contract getContract() { return m_contract; }
}
