/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class BondRFQGenericTickSimulation extends NotInProgramAction {
   BondRFQGenericTickSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
