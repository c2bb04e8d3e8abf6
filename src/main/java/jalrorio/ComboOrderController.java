package jalrorio;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientApp;
import jclient.ComboSummary;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;
import jclient.PlacedOrder;

import jexec.ComboSegment;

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

   /** Makes each execution of the order a segment of its legs' fills and shows the leg-in summary. */
   void handleDone()
   {
      ComboSummary summary = new ComboSummary(order);
      ComboLegs legs = order.getContract().getLegs();
      for (BrokerServer.Execution exec : ClientApp.getInstance().server().executions())
      {
         if (exec.orderId != order.getOrderId())
            continue;
         ComboSegment segment = new ComboSegment(exec.id);
         for (int i = 0; i < legs.size(); i++)
            segment.put(legs.getLeg(i).getConid(), (int) exec.quantity * legs.getLeg(i).getRatio());
         ArrayList segments = new ArrayList();
         segments.add(segment);
         summary.putSegments(segments);
      }
      String html = summary.buildHtmlSummary();
      panel.showMessage(html == null ? "Combo order done." : html, false);
      ClientApp.getInstance().getOrderRegistry().removeListener(this);
   }

   void handlePending()
   {
      panel.showMessage("Combo order working.", false);
   }
}
