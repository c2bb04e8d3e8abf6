/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DeleteCurrentNewsItemAction extends NotInProgramAction {
   DeleteCurrentNewsItemAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
