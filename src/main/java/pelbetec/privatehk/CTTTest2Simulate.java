/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CTTTest2Simulate extends NotInProgramAction {
   CTTTest2Simulate(SimulationMgr mgr, String description) {
      super(description);
   }
}
