package jclient;

/** The cost of the positions, in the second layout column. */
public class SecondLayoutValue extends AmountValue {
}
