/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SendEventsAction extends NotInProgramAction {
   SendEventsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
