package jalrorio;

/** The types of the boxes of the combo definition chain. */
public final class ComboConstants
{
   public static final String[] TYPES = {"Type", "Symbol", "Exchange", "Right", "Primary Exchange", "Currency", "Country", "Combo", "Contract"};
}
