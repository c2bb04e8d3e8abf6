/*
 * Holds one shared ErrorCode for each way the order API rejects an order field. The text of each
 * constant becomes the message of an OrderException built from it.
 */
package jextend;

/**
 * Error codes of the order API.
 */
public final class ErrorCodes {
    public static final ErrorCode INVALID_CONDITION_PRICE = new ErrorCode("Invalid condition price");
    /**
     * This rejects a price condition on an order that is not a guaranteed combo, rather than
     * rejecting its value.
     */
    public static final ErrorCode PRICE_CONDITION_NOT_SUPPORTED = new ErrorCode("Price condition is supported for guaranteed combo orders only");
    public static final ErrorCode INVALID_CONDITION_CONID = new ErrorCode("Invalid condition contract id");
    /**
     * The three leg-to-market codes tell a bad offset apart from a bad time after submit or after
     * the last trade.
     */
    public static final ErrorCode INVALID_LEG_MKT_OFFSET = new ErrorCode("Invalid offset for converting leg 2 to market");
    public static final ErrorCode INVALID_LEG_MKT_TIME1 = new ErrorCode("Invalid time after submit for converting leg 2 to market");
    public static final ErrorCode INVALID_LEG_MKT_TIME2 = new ErrorCode("Invalid time after last trade for converting leg 2 to market");
    public static final ErrorCode INVALID_DISCRETIONARY_PCT = new ErrorCode("Invalid discretionary percent");
    public static final ErrorCode INVALID_LEG_INDEX = new ErrorCode("Invalid leg-in priority index");
    public static final ErrorCode INVALID_MAX_SEGMENT_SIZE = new ErrorCode("Invalid maximum segment size");
    /**
     * This names a field that is not recognized at all, as opposed to a known field with a bad
     * value.
     */
    public static final ErrorCode UNKNOWN_TAG = new ErrorCode("Unknown order field");
}
