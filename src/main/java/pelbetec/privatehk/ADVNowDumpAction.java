/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class ADVNowDumpAction extends NotInProgramAction {
   ADVNowDumpAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
