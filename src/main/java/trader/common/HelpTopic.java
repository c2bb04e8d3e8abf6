package trader.common;

/**
 * A topic of the help pages.
 */
public class HelpTopic {
}
