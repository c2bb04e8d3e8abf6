package norrivio.attribs.scale;

import trader.common.tag.Tag;

/**
 * Size of the first component of a scale order.
 */
public class ScaleInitialComponentSize extends ScaleComponentSize {
    public static final ScaleInitialComponentSize INSTANCE = new ScaleInitialComponentSize();

    public ScaleInitialComponentSize() {
        super(6872, "SCALEINIT", new Tag("Scale_Init"));
    }
}
