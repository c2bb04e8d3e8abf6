/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateDmmGuidelinesAction extends NotInProgramAction {
   SimulateDmmGuidelinesAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
