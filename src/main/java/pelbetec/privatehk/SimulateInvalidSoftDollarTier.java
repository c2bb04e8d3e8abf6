/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateInvalidSoftDollarTier extends NotInProgramAction {
   SimulateInvalidSoftDollarTier(SimulationMgr mgr, String description) {
      super(description);
   }
}
