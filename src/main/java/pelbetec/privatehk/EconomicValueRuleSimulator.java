/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class EconomicValueRuleSimulator extends NotInProgramAction {
   EconomicValueRuleSimulator(SimulationMgr mgr, String description) {
      super(description);
   }
}
