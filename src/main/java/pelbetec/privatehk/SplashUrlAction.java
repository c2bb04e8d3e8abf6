/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SplashUrlAction extends NotInProgramAction {
   SplashUrlAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
