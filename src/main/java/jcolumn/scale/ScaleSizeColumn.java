/*
 * Base column for scale size attributes that picks a size editor per row from the contract's size
 * display type. Market-rule types get the shared market-rule editor, custom sizes get a quantity
 * SizeField editor built in init, and all others get the shared size editor.
 */
package jcolumn.scale;

import norrivio.Attribute;

import javax.swing.table.TableCellEditor;

import jclient.ClientApp;
import jclient.OrderRow;

import jcolumn.Layout;

import jfix.FieldType;

import belvalio.SizeDisplayType;

import jtable.basic.BasicTable;
import jtable.basic.MiscCellEditor;

import jtscomponents.SizeField;

public class ScaleSizeColumn extends AbstractScaleColumn {
    private transient SizeField sizeEditorComponent;
    /**
     * Created in init, so until init runs this field is null and getCellEditor returns null for
     * custom-size rows; transient keeps both editor fields out of serialization.
     */
    private transient MiscCellEditor sizeEditor;

    /**
     * Constructs attribute.
     *
     * @param attrib attrib
     */
    public ScaleSizeColumn(final Attribute attrib) {
        super(attrib);
    }

    @Override
    public void init(final ClientApp client, final Layout layout, final int tableId) {
        super.init(client, layout, tableId);
        sizeEditorComponent = new SizeField();
        sizeEditor = new MiscCellEditor(sizeEditorComponent);
        sizeEditorComponent.setFieldType(FieldType.QUANTITY);
    }

    @Override
    public TableCellEditor getCellEditor(final BasicTable table, final Object row) {
        SizeDisplayType displayType = ((OrderRow) row).getContract().getSizeRules().getDisplayType();
        // Market rules are checked first, so a display type that is both market-rule and custom
        // size gets the market-rule editor.
        if (displayType.usesMarketRules())
            return MiscCellEditor.MARKET_RULE_EDITOR;
        if (displayType.isCustomSize())
            return sizeEditor;
        return MiscCellEditor.SIZE_EDITOR;
    }
}
