/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CTTTest3Simulate extends NotInProgramAction {
   CTTTest3Simulate(SimulationMgr mgr, String description) {
      super(description);
   }
}
