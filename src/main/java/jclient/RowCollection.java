package jclient;

import java.util.ArrayList;

/** Rows collected from a table. */
public class RowCollection extends ArrayList {
}
