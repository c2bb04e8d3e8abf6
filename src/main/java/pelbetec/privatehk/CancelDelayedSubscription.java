/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class CancelDelayedSubscription extends NotInProgramAction {
   CancelDelayedSubscription(SimulationMgr mgr, String description) {
      super(description);
   }
}
