package trader.common;

import jclient.ClientApp;
import jclient.OrderInfo;

/** The contracts that the server knows. */
public class ContractRegistry {
    public boolean contains(OrderInfo contract) {
        return contract != null && ClientApp.getInstance().server().contract(contract.getConid()) != null;
    }
}
