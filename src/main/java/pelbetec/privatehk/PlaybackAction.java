/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class PlaybackAction extends NotInProgramAction {
   PlaybackAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
