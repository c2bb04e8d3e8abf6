/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateDeepDataPermissionAction extends NotInProgramAction {
   SimulateDeepDataPermissionAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
