package jcolumn;

/** A column of the section position group. */
public class SectionPositionColumn extends Column {
}
