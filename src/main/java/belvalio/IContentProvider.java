package belvalio;

/**
 * The dialog that shows settings pages.
 */
public interface IContentProvider {
}
