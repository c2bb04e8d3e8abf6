package jalrorio;

import standin.BrokerServer;

/** A leg of a combo contract: its contract, its ratio and, signed by its action, its direction. */
public class ComboLeg
{
   private final BrokerServer.Leg leg;
   private final String description;

   public ComboLeg(BrokerServer.Leg leg, String description)
   {
      this.leg = leg;
      this.description = description;
   }

   public int getConid()
   {
      return leg.conid;
   }

   /** The ratio, negative for a sold leg. */
   public int getRatio()
   {
      return "SELL".equals(leg.action) ? -leg.ratio : leg.ratio;
   }

   public String getExchange()
   {
      return leg.exchange;
   }

   public String getDescription()
   {
      return description;
   }
}
