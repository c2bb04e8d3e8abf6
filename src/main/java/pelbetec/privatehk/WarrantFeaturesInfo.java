/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class WarrantFeaturesInfo extends NotInProgramAction {
   WarrantFeaturesInfo(SimulationMgr mgr, String description) {
      super(description);
   }
}
