/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DumpLayoutCollection extends NotInProgramAction {
   DumpLayoutCollection(SimulationMgr mgr, String description) {
      super(description);
   }
}
