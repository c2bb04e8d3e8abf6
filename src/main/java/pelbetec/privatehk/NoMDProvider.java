/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class NoMDProvider extends NotInProgramAction {
   NoMDProvider(SimulationMgr mgr, String description) {
      super(description);
   }
}
