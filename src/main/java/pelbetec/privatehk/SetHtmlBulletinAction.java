/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SetHtmlBulletinAction extends NotInProgramAction {
   SetHtmlBulletinAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
