package jclient;

/** The unrealized profit of the positions, in the third layout column. */
public class ThirdLayoutValue extends SummaryValue {
}
