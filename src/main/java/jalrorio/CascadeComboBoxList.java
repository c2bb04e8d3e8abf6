/*
 * An ordered list of cascade combo boxes, appended at the end and read back by index.
 */
package jalrorio;

import java.util.ArrayList;
import java.util.List;

/** The children of a cascade combo box. */
public class CascadeComboBoxList
{
   private final List<CascadeComboBox> combos = new ArrayList<CascadeComboBox>();

   public void add(CascadeComboBox combo)
   {
      combos.add(combo);
   }

   public int size()
   {
      return combos.size();
   }

   /**
    * Throws for an index outside 0 to size() - 1.
    */
   public CascadeComboBox getCombo(int i)
   {
      return combos.get(i);
   }
}
