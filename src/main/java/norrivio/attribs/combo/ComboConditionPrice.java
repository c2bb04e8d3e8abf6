package norrivio.attribs.combo;

import trader.common.tag.Tag;

/**
 * Price at which a guaranteed combo future order is triggered.
 */
public class ComboConditionPrice extends ConditionPrice {
    public static final Tag conditionPriceTag = new Tag("Condition_price");
    public static final ComboConditionPrice instance = new ComboConditionPrice();

    public ComboConditionPrice() {
        super(6863, conditionPriceTag, "ConditionPrice");
    }
}
