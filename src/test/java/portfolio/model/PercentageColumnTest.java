package portfolio.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PercentageColumnTest {
    @Test
    public void acceptsWholePercentsUpTo1000AndIgnoresTheRest() {
        final PositionsTransferWizard$PercentageColumn column = new PositionsTransferWizard$PercentageColumn(null);
        final CurrencyGroup group = new CurrencyGroup("EUR");
        column.applyValue(null, group, "-1000");
        assertEquals(-10.0, CurrencyGroup.getPercentage(group), 1e-9);
        column.applyValue(null, group, "1001");
        column.applyValue(null, group, "12.5");
        assertEquals(-10.0, CurrencyGroup.getPercentage(group), 1e-9);
    }
}
