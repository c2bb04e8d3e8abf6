package twslaunch.jutils;

/** Where an action reports back to the user. */
public interface ActionTarget extends MessageCallback {
}
