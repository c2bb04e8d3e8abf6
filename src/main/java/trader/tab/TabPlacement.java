/*
 * Placements that addTab accepts; DEFAULT is the only value.
 */
package trader.tab;

public enum TabPlacement {
    DEFAULT
}
