package jalrorio;

/** A leg as the combo definition lists it: sorted by its strike, then by its right. */
public class ComboCell
{
   private final String text;
   private final double value;
   private final char sortChar;

   public ComboCell(String text, double value, char sortChar)
   {
      this.text = text;
      this.value = value;
      this.sortChar = sortChar;
   }

   public double getValue()
   {
      return value;
   }

   public char getSortChar()
   {
      return sortChar;
   }

   public String toString()
   {
      return text;
   }
}
