package trader.common;

import java.awt.Font;

/** Fonts derived from a base font. */
public final class FontUtils {
    public static Font derive(Font base) { return derive(base, 0); }

    /** The base font, its size changed by delta points. */
    public static Font derive(Font base, int delta) {
        return base == null || delta == 0 ? base : base.deriveFont((float) (base.getSize() + delta));
    }
}
