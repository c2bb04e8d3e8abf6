/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class ContractAdjustmentsSimulator extends NotInProgramAction {
   ContractAdjustmentsSimulator(SimulationMgr mgr, String description) {
      super(description);
   }
}
