package twslaunch.jutils;

/**
 * Hears a change of stored preferences.
 */
public interface PreferencesListener {
    void preferencesChanged();
}
