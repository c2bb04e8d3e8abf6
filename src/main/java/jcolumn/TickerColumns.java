package jcolumn;

import java.util.ArrayList;

/** The columns of a layout, in display order. */
public class TickerColumns extends ArrayList<Column> {
    public Column getColumn(int index) {
        return get(index);
    }
}
