package norveza;

import jtable.basic.BasicTableView;

/**
 * The price ladder table as its columns see it.
 */
public interface ClickTraderView extends BasicTableView {
    boolean isActiveLevel();

    ClickTraderConfig config();

    ClickTraderWindow.Trading armState();

    ClickTraderWindow session();

    void selectRow(LadderRow row);
}
