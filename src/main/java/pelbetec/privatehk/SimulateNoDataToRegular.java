/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateNoDataToRegular extends NotInProgramAction {
   SimulateNoDataToRegular(SimulationMgr mgr, String description) {
      super(description);
   }
}
