package jsecdef;

import java.util.ArrayList;

/**
 * The securities a lookup found.
 */
public class SecurityList extends ArrayList<SecurityEntry> {
}
