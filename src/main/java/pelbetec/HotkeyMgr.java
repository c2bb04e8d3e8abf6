package pelbetec;

/**
 * Owns the hotkeys of a window or of the application.
 */
public class HotkeyMgr {
}
