/*
 * Gives a bold copy of a font that keeps its family and size.
 */
package trader.common;

import java.awt.Font;

public class Fonts {
	public static Font emphasize(Font font) { return font.deriveFont(Font.BOLD); }
}
