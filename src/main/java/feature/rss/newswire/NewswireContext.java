package feature.rss.newswire;

/**
 * The view that hosts a newswire panel.
 */
public interface NewswireContext {
}
