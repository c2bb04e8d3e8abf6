/*
 * Column for the subsequent component size of a scale order, sharing the editors of
 * ScaleSizeColumn. storeValue validates the typed text against the row's order context. It then
 * stores the value as a whole size for cash-quantity contracts, as a MarketRules-parsed size for
 * market-rule display types, or otherwise as raw text with the order's entry mode. While
 * invertFlag is set, nothing is stored.
 */
package jcolumn.scale;

import javax.swing.SwingConstants;

import feature.market.QuantityParser;

import norrivio.attribs.scale.ScaleSubsequentComponentSize;

import jclient.OrderContext;
import jclient.OrderRow;

import ji18n.Language;

import jmarketrules.MarketRules;

import jtable.basic.BasicTable;

import qmor.ap.AdditionalParameterType;

import trader.common.TradeException;

import twslaunch.jutils.GlobalState;

public class ScaleSubsequentComponentSizeColumn extends ScaleSizeColumn {
    public ScaleSubsequentComponentSizeColumn() {
        super(ScaleSubsequentComponentSize.INSTANCE);
        m_alignment = SwingConstants.RIGHT;
        m_width = 110;
        setTitle(Language.get("Scale_Sub"));
        setTooltip(Language.get("Scale_Sub_Component_Size_Tip"));
    }

    @Override
    protected void storeValue(final BasicTable table, final Object row, final Object value) throws TradeException {
    	// Read once so validation and the store decision see the same value.
    	boolean inverted = invertFlag;
    	OrderContext ord = ((OrderRow)row).getOrderContext()  ;
        String displayedValue = valueToString(value);
        // Validation runs on every call, including when invertFlag suppresses the store.
        getAttribute().validate(displayedValue, ord, ord.getValidationData());
        boolean isCashQty = ord.getContract().getType().isCashQuantity();
        if (!inverted) {
            if (isCashQty) {
                // The cast truncates the converted size; a converted value of 12.7 is stored as
                // 12.
                int size = (int) ord.getContract().getSizeRules().toSize(QuantityParser.parse(displayedValue));
                ord.setSize(getAttribute().getClass(), size);

                // With invertFlag clear, this returns, so a cash-quantity value is stored only as
                // a size and the branches below are not reached.
                if (!inverted)
                	return;
                GlobalState.flag = !GlobalState.flag;
            }

            if (ord.getContract().getSizeRules().getDisplayType().usesMarketRules()) {
                ord.getContract().update();
                int scaleSize = MarketRules.parseSize(displayedValue, ord.getContract());
                ord.setSize(getAttribute().getClass(), scaleSize);
                // Likewise returns once the market-rule size is stored, so the text store below is
                // reached only for other display types.
                if (!inverted)
                	return;
            }

            // Reached only for contracts that are neither cash-quantity nor market-rule; the text
            // is stored together with the order's entry mode.
            ord.setSizeText(getAttribute().getClass(), displayedValue, ord.getEntryMode());
        }
    }

    @Override
    public AdditionalParameterType getAdditionalParameterType(final OrderRow row) {
        return AdditionalParameterType.INCLUDE_IF_NOT_NULL;
    }
}
