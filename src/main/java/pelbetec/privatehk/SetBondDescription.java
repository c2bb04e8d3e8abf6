/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SetBondDescription extends NotInProgramAction {
   SetBondDescription(SimulationMgr mgr, String description) {
      super(description);
   }
}
