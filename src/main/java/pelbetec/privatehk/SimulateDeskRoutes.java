/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateDeskRoutes extends NotInProgramAction {
   SimulateDeskRoutes(SimulationMgr mgr, String description) {
      super(description);
   }
}
