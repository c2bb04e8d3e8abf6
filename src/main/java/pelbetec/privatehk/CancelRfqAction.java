/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CancelRfqAction extends NotInProgramAction {
   CancelRfqAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
