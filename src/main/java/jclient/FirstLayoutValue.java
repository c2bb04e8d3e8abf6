package jclient;

/** The market value of the positions, in the first layout column. */
public class FirstLayoutValue extends TotalPrimaryValue {
}
