package norrivio.attribs.scale;

import trader.common.tag.Tag;

/**
 * Size of each later component of a scale order.
 */
public class ScaleSubsequentComponentSize extends ScaleComponentSize {
    public static final ScaleSubsequentComponentSize INSTANCE = new ScaleSubsequentComponentSize();

    public ScaleSubsequentComponentSize() {
        super(6873, "SCALESUB", new Tag("Scale_Sub"));
    }
}
