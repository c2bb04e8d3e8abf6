/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateBBSBulletinAction extends NotInProgramAction {
   SimulateBBSBulletinAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
