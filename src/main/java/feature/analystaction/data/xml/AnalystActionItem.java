/*
 * One action element of the analyst-action XML, read eagerly in the constructor. DOM getAttribute
 * gives an empty string for an absent attribute. So an absent or unknown period or region makes
 * valueOf throw, and an absent or non-numeric conid makes parseInt throw. Any of these fails the
 * whole content parse.
 */
package feature.analystaction.data.xml;

import feature.analystaction.AnalystActionPeriod;
import feature.analystaction.AnalystActionRegion;

import jclient.ClientApp;
import jclient.OrderInfo;

import org.w3c.dom.Element;

/**
 * One analyst action: a broker's rating or target change on a contract, with its period, region
 * and kind (e.g. UPGRADE).
 */
public class AnalystActionItem {
    private final AnalystActionPeriod m_period;
    private final AnalystActionRegion m_region;
    private final String m_kind;
    private final int m_conid;
    private final String m_text;

    AnalystActionItem(Element e) {
        m_period = AnalystActionPeriod.valueOf(e.getAttribute("period"));
        m_region = AnalystActionRegion.valueOf(e.getAttribute("region"));
        m_kind = e.getAttribute("kind");
        m_conid = Integer.parseInt(e.getAttribute("conid"));
        // The display text is built once. For example, broker "B", from "Buy" and to "Hold" give
        // "B: Buy > Hold".
        m_text = e.getAttribute("broker") + ": " + e.getAttribute("from") + " > " + e.getAttribute("to");
    }

    /**
     * The contract is looked up from the client by conid on every call; it is not kept.
     */
    public OrderInfo getContract() {
        return ClientApp.getInstance().getContract(m_conid);
    }

    public AnalystActionPeriod getPeriod() {
        return m_period;
    }

    public AnalystActionRegion getRegion() {
        return m_region;
    }

    public String getKind() {
        return m_kind;
    }

    @Override
    public String toString() {
        OrderInfo contract = getContract();
        // Uses the symbol, or "?" when the contract is empty, then two spaces and the text, e.g.
        // "XYZ  B: Buy > Hold".
        return (OrderInfo.isEmpty(contract) ? "?" : contract.getSymbol()) + "  " + m_text;
    }
}
