package jtscomponents;

import java.awt.Font;

import javax.swing.JComponent;

/** Gives a toolbar combo the client's default font while installed. */
public class ComboDecorator {
    private final JComponent m_combo;
    private boolean m_installed;

    public ComboDecorator(JComponent combo) {
        m_combo = combo;
    }

    public void install() {
        m_combo.setFont(Fonts.getDefaultFont());
        m_installed = true;
    }

    /** Installs the decorator if it is not installed yet. */
    public void activate() {
        if (!m_installed) install();
    }

    public void uninstall() {
        m_installed = false;
    }

    public void release() {
        uninstall();
    }

    public void applyFont(boolean changeFont, Font font) {
        if (changeFont && font != null) m_combo.setFont(font);
    }
}
