/*
 * Routes order updates to the controller as done or pending, and logs errors without passing them
 * on.
 */
package jalrorio;

import jclient.OrderInfo;

import trader.common.data.OrderUpdateListener;

class ComboUpdateListener implements OrderUpdateListener
{
   final ComboOrderController owner;

   ComboUpdateListener(ComboOrderController owner)
   {
      this.owner = owner;
   }

   public void onOrderUpdate(OrderInfo updatedOrder)
   {
      if (updatedOrder.isDone())
         owner.handleDone();
      else
         owner.handlePending();
   }

   public void onError(String error)
   {
      jutils.NumberUtils.logError(error);
   }
}
