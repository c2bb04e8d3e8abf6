package app.portfolio;

import jclient.ClientApp;
import jclient.OrderRow;
import jcolumn.Column;

/** A column of the volatility group: the implied volatility of the row's option quote. */
public class VolatilityColumn extends Column {
    public VolatilityColumn() {
        super(12, "Implied Vol");
    }

    @Override
    public Object getValue(OrderRow row) {
        standin.BrokerServer.Quote q = row.getInfo() == null ? null : ClientApp.getInstance().server().quote(row.getInfo().getConId());
        return q == null || q.impliedVol == 0 ? null : String.format("%.1f%%", q.impliedVol * 100);
    }
}
