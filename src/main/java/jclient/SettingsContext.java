package jclient;

/**
 * Whose settings a settings dialog edits. This client has one set, so the current context is the
 * root.
 */
public final class SettingsContext {
    private static final SettingsContext s_root = new SettingsContext();

    private SettingsContext() {
    }

    public static SettingsContext getRoot() {
        return s_root;
    }

    public static SettingsContext getCurrent() {
        return s_root;
    }
}
