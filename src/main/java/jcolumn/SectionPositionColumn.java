package jcolumn;

import jclient.ClientApp;
import jclient.OrderRow;

/** A column of the section position group: the current account's position in the row's contract. */
public class SectionPositionColumn extends Column {
    public SectionPositionColumn() {
        super(14, "Position");
    }

    @Override
    public Object getValue(OrderRow row) {
        ClientApp app = ClientApp.getInstance();
        return row.getInfo() == null ? null : app.getPositionManager().getPositionValue(row.getInfo().getConId(), app.getCurrentAccount().getAccountKey());
    }
}
