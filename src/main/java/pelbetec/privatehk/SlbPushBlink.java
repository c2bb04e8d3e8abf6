/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SlbPushBlink extends NotInProgramAction {
   SlbPushBlink(SimulationMgr mgr, String description) {
      super(description);
   }
}
