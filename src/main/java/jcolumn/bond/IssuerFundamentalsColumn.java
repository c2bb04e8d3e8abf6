package jcolumn.bond;

import jcolumn.Column;

/** A column of the issuer fundamentals group. */
public class IssuerFundamentalsColumn extends Column {
}
