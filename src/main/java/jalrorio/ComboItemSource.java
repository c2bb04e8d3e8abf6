package jalrorio;

/** The options of the boxes of a cascade chain, by the box's type. */
public interface ComboItemSource
{
   Object[] getItems(String type);
}
