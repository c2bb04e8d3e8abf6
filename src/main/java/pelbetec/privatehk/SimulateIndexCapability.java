/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateIndexCapability extends NotInProgramAction {
   SimulateIndexCapability(SimulationMgr mgr, String description) {
      super(description);
   }
}
