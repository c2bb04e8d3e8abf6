package jtscomponents.wintab;

/**
 * A tab of a tool window, showing its model.
 */
public interface WinTab {
    Object getModel();
}
