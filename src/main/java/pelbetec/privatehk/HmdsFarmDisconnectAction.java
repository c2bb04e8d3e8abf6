/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class HmdsFarmDisconnectAction extends NotInProgramAction {
   HmdsFarmDisconnectAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
