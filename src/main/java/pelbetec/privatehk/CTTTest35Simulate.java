/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CTTTest35Simulate extends NotInProgramAction {
   CTTTest35Simulate(SimulationMgr mgr, String description) {
      super(description);
   }
}
