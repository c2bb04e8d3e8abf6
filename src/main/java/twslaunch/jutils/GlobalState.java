package twslaunch.jutils;

/** Process-wide switches; both start false. */
public final class GlobalState {
    public static boolean flag = false;
    public static boolean active = false;
}
