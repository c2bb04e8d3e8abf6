package feature.rss;

import java.util.ArrayList;

/**
 * News items delivered together.
 */
public class NewsBatch extends ArrayList {
}
