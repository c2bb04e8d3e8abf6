/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DisplayNewFeaturesDialog extends NotInProgramAction {
   DisplayNewFeaturesDialog(SimulationMgr mgr, String description) {
      super(description);
   }
}
