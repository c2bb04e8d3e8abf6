/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ShowAutoHideMessageAction extends NotInProgramAction {
   ShowAutoHideMessageAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
