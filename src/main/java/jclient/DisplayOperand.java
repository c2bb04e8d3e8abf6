package jclient;

/** Gives the market value a position row displays. */
public class DisplayOperand extends PriceOperand {
    public DisplayOperand(Object context) {
        super(context);
    }
}
