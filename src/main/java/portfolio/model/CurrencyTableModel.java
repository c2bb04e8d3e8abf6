package portfolio.model;

import jtable.basic.EditableColumn;
import jtable.basic.TableModelBase;

/**
 * The wizard's currency table: one row per currency group, with its include box and percentage.
 */
class CurrencyTableModel extends TableModelBase {
    CurrencyTableModel() {
        super(new EditableColumn[] {new PositionsTransferWizard$CurrencyNameColumn(null), new PositionsTransferWizard$PercentageColumn(null)});
    }
}
