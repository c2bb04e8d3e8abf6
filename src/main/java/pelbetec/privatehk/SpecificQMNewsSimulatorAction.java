/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SpecificQMNewsSimulatorAction extends NotInProgramAction {
   SpecificQMNewsSimulatorAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
