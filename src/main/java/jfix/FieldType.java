package jfix;

/**
 * Kinds of order field values.
 */
public enum FieldType {
    QUANTITY
}
