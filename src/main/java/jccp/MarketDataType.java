/*
 * Names the kind of market data; TOP is its only value.
 */
package jccp;

public enum MarketDataType {
   TOP
}
