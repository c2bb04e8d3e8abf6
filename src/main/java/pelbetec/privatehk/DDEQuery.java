/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DDEQuery extends NotInProgramAction {
   DDEQuery(SimulationMgr mgr, String description) {
      super(description);
   }
}
