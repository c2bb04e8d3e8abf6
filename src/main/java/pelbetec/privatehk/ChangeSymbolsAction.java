/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class ChangeSymbolsAction extends NotInProgramAction {
   ChangeSymbolsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
