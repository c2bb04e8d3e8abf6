package jtoolbar;

import java.util.ArrayList;

/** The ids of the items a toolbar shows, in order. */
public class ToolbarItems extends ArrayList<Object> {
}
