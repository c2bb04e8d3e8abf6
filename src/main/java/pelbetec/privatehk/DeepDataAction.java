/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DeepDataAction extends NotInProgramAction {
   DeepDataAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
