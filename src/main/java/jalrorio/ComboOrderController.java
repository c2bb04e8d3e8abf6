package jalrorio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientApp;
import jclient.ComboSummary;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.PlacedOrder;

import jalrorio.data.ComboData;

import jexec.ComboSegment;
import jexec.ExecIds;
import jexec.OrderFill;

import jibtypes.OrderType;

import standin.BrokerServer;

import trader.common.data.OrderUpdateListener;
import trader.order.OrderAction;

/** Places the defined contract's order and tells the definition how the order stands. */
class ComboOrderController implements ChangeListener
{
   private final ComboDefinitionPanel panel;
   private final OrderUpdateListener updates = new ComboUpdateListener(this);
   private OrderContext order;

   ComboOrderController(ComboDefinitionPanel panel)
   {
      this.panel = panel;
   }

   /** Buys one at the ask, for the current account. */
   void place(BrokerServer.Contract contract)
   {
      ClientApp app = ClientApp.getInstance();
      OrderInfo info = app.getSession().getOrderInfo(contract.conid);
      BrokerServer.Quote quote = app.server().quote(contract.conid);
      OrderCreator creator = new OrderCreator(app.getCurrentAccount(), "BUY", 1);
      creator.setOrderType(OrderType.LIMIT);
      creator.setLimitPrice(quote == null ? 0 : quote.ask);
      app.getOrderRegistry().addListener(this);
      order = new OrderContext(info, creator);
      app.orderManager().submit(order, OrderAction.TRANSMIT);
   }

   public void stateChanged(ChangeEvent e)
   {
      for (OrderInfo info : ClientApp.getInstance().getOrderRegistry().getAll())
      {
         if (order != null && ((PlacedOrder) info).getServerOrder().id == order.getOrderId())
            updates.onOrderUpdate(info);
      }
   }

   /** Shows the order's partial leg-ins, or that it is done. */
   void handleDone()
   {
      show("Combo order done.");
      ClientApp.getInstance().getOrderRegistry().removeListener(this);
   }

   void handlePending()
   {
      show("Combo order working.");
   }

   /**
    * Each fill of the order is a segment that needs every leg's size; each leg's fill, matched to
    * its leg by its key, takes its size off. A segment with a leg still to fill is a partial leg-in,
    * shown with the size each leg still needs; without one the text is shown.
    */
   private void show(String text)
   {
      ComboSummary summary = new ComboSummary(order);
      ComboLegs legs = order.getContract().getLegs();
      Map byKey = new HashMap();
      for (int i = 0; i < legs.size(); i++)
         byKey.put(key(legs.getLeg(i).getConid(), legs.getLeg(i).getExchange()), legs.getLeg(i));
      Set segmentIds = new HashSet();
      for (BrokerServer.Execution exec : ClientApp.getInstance().getExecutionStore().getExecutions())
      {
         ComboLeg leg = (ComboLeg) byKey.get(key(exec.conid, exec.exchange));
         if (exec.orderId != order.getOrderId() || leg == null)
            continue;
         if (segmentIds.add(ExecIds.strip(exec.id, false)))
         {
            ComboSegment segment = new ComboSegment(ExecIds.strip(exec.id, false));
            for (int i = 0; i < legs.size(); i++)
               segment.put(legs.getLeg(i).getConid(), order.getQuantity() * legs.getLeg(i).getRatio());
            ArrayList segments = new ArrayList();
            segments.add(segment);
            summary.putSegments(segments);
         }
         summary.updateMatchingOrderFill(new OrderFill(leg.getConid(), (int) exec.quantity), exec.id);
      }
      String html = summary.anySegmentFilled() ? summary.buildHtmlSummary() : null;
      if (html != null)
      {
         StringBuilder remaining = new StringBuilder("<p>Still to fill:");
         for (int i = 0; i < legs.size(); i++)
            remaining.append(' ').append(legs.getLeg(i).getDescription()).append(' ').append(Math.abs(summary.getFilledSize(i))).append(i + 1 < legs.size() ? "," : "");
         html = html.replace("</html>", remaining.append("</p></html>").toString());
      }
      panel.showMessage(html == null ? text : html, false);
   }

   /** The key of a leg of the order: the leg's contract and exchange, with the order's combo data. */
   private ConidExchangeComboKey key(int conid, String exchange)
   {
      OrderInfo info = order.getOrderInfo();
      ComboData data = info.getComboData();
      return new ConidExchangeComboKey(conid, exchange, data.getComboKey().toString(), info.getUnder(), data.getComboType().getId(), false,
            data.getComboKey().getCash(), data.getComboKey().getProfit(), data.getComboKey().getUnderlyingSpxPrice(), data.getFactor(), data.getUnderlyingInfo());
   }

}
