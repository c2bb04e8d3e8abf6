/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class BadDeepDataAction extends NotInProgramAction {
   BadDeepDataAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
