package jclient;

/** The market value of the positions, as it is. */
public class PlainTotalValue extends TotalPrimaryValue {
}
