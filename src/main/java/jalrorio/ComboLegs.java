package jalrorio;

import java.util.ArrayList;
import java.util.List;

/** The legs of a combo contract, in the order of its definition. */
public class ComboLegs
{
   private final List<ComboLeg> legs = new ArrayList<ComboLeg>();

   public void add(ComboLeg leg)
   {
      legs.add(leg);
   }

   public ComboLeg getLeg(int i)
   {
      return legs.get(i);
   }

   public int size()
   {
      return legs.size();
   }
}
