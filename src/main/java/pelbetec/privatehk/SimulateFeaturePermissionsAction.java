/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateFeaturePermissionsAction extends NotInProgramAction {
   SimulateFeaturePermissionsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
