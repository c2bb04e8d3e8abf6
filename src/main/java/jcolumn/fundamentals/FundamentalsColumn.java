package jcolumn.fundamentals;

import jcolumn.Column;

/** A column of the fundamentals group. */
public class FundamentalsColumn extends Column {
}
