package jclient;

/** The quantity held, in the fourth layout column. */
public class FourthLayoutValue extends QuantityValue {
}
