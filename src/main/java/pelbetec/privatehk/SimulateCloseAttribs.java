/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateCloseAttribs extends NotInProgramAction {
   SimulateCloseAttribs(SimulationMgr mgr, String description) {
      super(description);
   }
}
