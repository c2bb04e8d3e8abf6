package jcolumn.model;

import jcolumn.Column;

/** A column of the model group. */
public class ModelColumn extends Column {
}
