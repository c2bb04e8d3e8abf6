/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class PlaybackLine extends NotInProgramAction {
   PlaybackLine(SimulationMgr mgr, String description) {
      super(description);
   }
}
