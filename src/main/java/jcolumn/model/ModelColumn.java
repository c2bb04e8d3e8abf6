package jcolumn.model;

import jclient.ClientApp;
import jclient.OrderRow;
import jcolumn.Column;

/** A column of the model group: the option model's delta of the row's quote. */
public class ModelColumn extends Column {
    public ModelColumn() {
        super(13, "Delta");
    }

    @Override
    public Object getValue(OrderRow row) {
        standin.BrokerServer.Quote q = row.getInfo() == null ? null : ClientApp.getInstance().server().quote(row.getInfo().getConId());
        return q == null || q.delta == 0 ? null : String.format("%.2f", q.delta);
    }
}
