/*
 * Holds one process-wide switch that starts false.
 */
package twslaunch.jutils;

public class GlobalFlags {
    public static boolean flipped = false;
}
