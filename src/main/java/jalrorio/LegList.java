package jalrorio;

import java.util.ArrayList;
import java.util.List;

import jclient.OrderInfo;

/** The legs of a combo, in the order of its definition. */
public class LegList
{
   private final OrderInfo combo;
   private final List<Leg> legs = new ArrayList<Leg>();

   /** Starts with the given legs, when not null. */
   public LegList(OrderInfo combo, List<Leg> initial)
   {
      this.combo = combo;
      if (initial != null)
         legs.addAll(initial);
   }

   public void addLeg(Leg leg)
   {
      legs.add(leg);
   }

   public Leg getLeg(int i)
   {
      return legs.get(i);
   }

   public int size()
   {
      return legs.size();
   }

   public String toString()
   {
      return "" + combo + legs.size();
   }
}
