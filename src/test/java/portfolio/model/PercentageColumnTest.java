/*
 * Tests the percentage column of the positions transfer wizard on one EUR CurrencyGroup. It checks
 * which entered texts the column accepts and that a whole percent comes back unchanged in the cell
 * renderer and the editor.
 */
package portfolio.model;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;

import jutils.IntField;

import org.junit.Test;

public class PercentageColumnTest {
    @Test
    public void acceptsWholePercentsUpTo1000AndIgnoresTheRest() {
        final PositionsTransferWizard$PercentageColumn column = new PositionsTransferWizard$PercentageColumn(null);
        final CurrencyGroup group = new CurrencyGroup("EUR");
        // The entered value is stored divided by 100, so "-1000" becomes -10.0. Then "1001", which
        // is out of range, and "12.5", which is not whole, both leave it unchanged.
        column.applyValue(null, group, "-1000");
        assertEquals(-10.0, CurrencyGroup.getPercentage(group), 1e-9);
        column.applyValue(null, group, "1001");
        column.applyValue(null, group, "12.5");
        assertEquals(-10.0, CurrencyGroup.getPercentage(group), 1e-9);
    }

    // 0.29 is stored a little below itself, yet 29 shows and edits as 29
    @Test
    public void anEnteredWholePercentShowsAndEditsAsEntered() {
        final PositionsTransferWizard$PercentageColumn column = new PositionsTransferWizard$PercentageColumn(null);
        final CurrencyGroup group = new CurrencyGroup("EUR");
        CurrencyGroup.setIncluded(group, true);
        column.applyValue(null, group, "29");
        final JLabel cell = new JLabel();
        // A stored 0.29 must render as "29%" and fill the editor with "29", not 28.
        column.configureRenderer(null, group, cell, false, false);
        assertEquals("29%", cell.getText());
        final IntField editor = new IntField();
        column.configureEditor(null, group, editor, false);
        assertEquals("29", editor.getText());
    }
}
