package qmor.ap;

/**
 * Whether an order column's value is sent with the order as an additional parameter.
 */
public enum AdditionalParameterType {
    INCLUDE_IF_NOT_NULL
}
