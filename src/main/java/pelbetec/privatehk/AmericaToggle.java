/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class AmericaToggle extends NotInProgramAction {
   AmericaToggle(SimulationMgr mgr, String description) {
      super(description);
   }
}
