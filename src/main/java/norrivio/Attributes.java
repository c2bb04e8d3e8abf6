package norrivio;

import java.util.ArrayList;

/**
 * The attributes of one order.
 */
public class Attributes extends ArrayList<Attribute> {
}
