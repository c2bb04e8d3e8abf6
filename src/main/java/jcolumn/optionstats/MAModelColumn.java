package jcolumn.optionstats;

import jcolumn.Column;

/** A column of the MA model group. */
public class MAModelColumn extends Column {
}
