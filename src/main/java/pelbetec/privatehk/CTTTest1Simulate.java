/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CTTTest1Simulate extends NotInProgramAction {
   CTTTest1Simulate(SimulationMgr mgr, String description) {
      super(description);
   }
}
