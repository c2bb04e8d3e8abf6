/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateNativeIndexPrice extends NotInProgramAction {
   SimulateNativeIndexPrice(SimulationMgr mgr, String description) {
      super(description);
   }
}
