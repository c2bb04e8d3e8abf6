/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DeskRouteUpdatesSimulation extends NotInProgramAction {
   DeskRouteUpdatesSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
