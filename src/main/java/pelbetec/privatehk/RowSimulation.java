package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jclient.OrderInfo;

import trader.common.data.ContractHolder;

/** A simulation run on the order of the selected row of the current page. */
abstract class RowSimulation extends PrivateHotkeyAction {
   private final SimulationMgr mgr;

   RowSimulation(SimulationMgr mgr, String description) {
      super(description);
      this.mgr = mgr;
   }

   abstract void run(OrderInfo oi);

   @Override
   public void actionPerformed(ActionEvent e) {
      ContractHolder data = new ContractHolder();
      if (SimulationMgr.selectTickerRow(mgr, getTarget(), data)) {
         run(data.get());
      }
   }

   /** Runs the task on the event thread after 5 s. */
   static void later(final Runnable task) {
      Timer timer = new Timer(5000, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            task.run();
         }
      });
      timer.setRepeats(false);
      timer.start();
   }
}
