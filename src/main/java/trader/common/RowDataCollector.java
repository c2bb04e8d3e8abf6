package trader.common;

import java.util.ArrayList;

/** Collects the order info of rows. */
public class RowDataCollector extends ArrayList {
}
