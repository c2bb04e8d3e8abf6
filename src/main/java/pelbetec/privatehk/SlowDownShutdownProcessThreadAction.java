/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SlowDownShutdownProcessThreadAction extends NotInProgramAction {
   SlowDownShutdownProcessThreadAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
