/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DumpSearchAction extends NotInProgramAction {
   DumpSearchAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
