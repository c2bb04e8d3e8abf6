/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class HmdsFarmDownAction extends NotInProgramAction {
   HmdsFarmDownAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
