/*
 * A serializable holder of one price ladder's settings: trading status, row and cursor display
 * flags, single-click trading, the order to repost, and the colour layout. initialize and
 * releaseResources have empty bodies.
 */
package norveza;

import jclient.ClientApp;

import jcolumn.Layout;

/** Settings of the ClickTrader price ladder. */
public class ClickTraderConfig implements java.io.Serializable {
    private ClickTraderStatus m_status = ClickTraderStatus.TRADING;
    private boolean m_boldRows = true;
    private boolean m_cursorFeedback = true;
    private boolean m_singleClickTrading;
    /**
     * -1 means there is no repost order, since hasRepostOrder counts only ids of 0 or more.
     */
    private int m_repostOrderId = -1;
    /**
     * This field is final, so observers registered on this Layout, such as the table's colour
     * observer, keep watching the same object for the config's lifetime.
     */
    private final Layout m_layout = new Layout();

    public void initialize(ClientApp app) {}

    /** The ladder's layout: the colours set for its columns. */
    public Layout layout() { return m_layout; }

    public void releaseResources() {}

    public ClickTraderStatus status() { return m_status; }

    public void setStatus(ClickTraderStatus status) { m_status = status; }

    public boolean isBoldRowsEnabled() { return m_boldRows; }

    public boolean isCursorFeedbackEnabled() { return m_cursorFeedback; }

    public boolean isSingleClickTrading() { return m_singleClickTrading; }

    public void setSingleClickTrading(boolean on) { m_singleClickTrading = on; }

    public boolean hasRepostOrder() { return m_repostOrderId >= 0; }

    public int repostOrderId() { return m_repostOrderId; }

    public void setRepostOrderId(int id) { m_repostOrderId = id; }
}
