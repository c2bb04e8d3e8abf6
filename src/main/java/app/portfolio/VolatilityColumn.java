package app.portfolio;

import jcolumn.Column;

/** A column of the volatility group. */
public class VolatilityColumn extends Column {
}
