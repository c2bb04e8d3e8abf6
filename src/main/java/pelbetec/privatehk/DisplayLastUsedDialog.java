/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DisplayLastUsedDialog extends NotInProgramAction {
   DisplayLastUsedDialog(SimulationMgr mgr, String description) {
      super(description);
   }
}
