/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ParentConidAction extends NotInProgramAction {
   ParentConidAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
