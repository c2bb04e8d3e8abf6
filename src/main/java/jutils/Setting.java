/*
 * An immutable on/off flag fixed when the setting is built.
 */
package jutils;

/**
 * An on/off setting.
 */
public class Setting {
    private final boolean m_enabled;

    public Setting(boolean enabled) { m_enabled = enabled; }

    public boolean isEnabled() { return m_enabled; }
}
