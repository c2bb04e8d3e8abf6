/*
 * A simulation menu action whose only own work is passing its description to NotInProgramAction.
 */
package pelbetec.privatehk;

class EmptyQMNewsSimulatorAction extends NotInProgramAction {
   EmptyQMNewsSimulatorAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
