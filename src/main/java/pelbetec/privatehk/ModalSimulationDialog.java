package pelbetec.privatehk;

import javax.swing.JDialog;

/** The simulation window's content in a modal dialog, for use over another modal dialog. */
public class ModalSimulationDialog extends JDialog {
   private final SimulationPanel panel;

   public ModalSimulationDialog(SimulationMgr mgr, JDialog owner) {
      super(owner, "Simulation", true);
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      panel = new SimulationPanel(mgr);
      setContentPane(panel);
   }

   public void refresh() {
      panel.refresh();
   }
}
