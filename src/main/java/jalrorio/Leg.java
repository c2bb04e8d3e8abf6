package jalrorio;

import jfix.SecType;

import jsecdef.SecurityDefinition;

/** One leg of a combo: its ratio, its side ('1' buy, '2' sell) and its contract. */
public class Leg
{
   private final double ratio;
   private final char side;
   private final SecurityDefinition definition;

   public Leg(double ratio, char side, SecurityDefinition definition)
   {
      this.ratio = ratio;
      this.side = side;
      this.definition = definition;
   }

   public double getRatio()
   {
      return ratio;
   }

   public boolean hasSide(char s)
   {
      return side == s;
   }

   /** An option's symbol is the symbol of its underlying. */
   public String getUnderlyingSymbol()
   {
      return definition.getSymbol();
   }

   public String getCurrency()
   {
      return definition.getCurrency();
   }

   public SecType getSecType()
   {
      return SecType.get(definition.getSecType());
   }

   public int getConid()
   {
      return definition.getConid();
   }

   public String getExchange()
   {
      return definition.getExchange();
   }
}
