/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SearchResponseSimulation extends NotInProgramAction {
   SearchResponseSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
