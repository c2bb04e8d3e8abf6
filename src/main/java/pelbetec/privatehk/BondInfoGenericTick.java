/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class BondInfoGenericTick extends NotInProgramAction {
   BondInfoGenericTick(SimulationMgr mgr, String description) {
      super(description);
   }
}
