/*
 * Frame that shows a SimulationPanel for the manager. Its refresh reloads the panel's list of
 * action descriptions.
 */
package pelbetec.privatehk;

import javax.swing.JFrame;

public class SimulationWindow extends JFrame {
   private final SimulationPanel panel;

   public SimulationWindow(SimulationMgr mgr) {
      super("Simulation");
      panel = new SimulationPanel(mgr);
      setContentPane(panel);
   }

   public void refresh() {
      panel.refresh();
   }
}
