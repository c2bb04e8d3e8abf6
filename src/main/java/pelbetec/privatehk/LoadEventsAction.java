/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class LoadEventsAction extends NotInProgramAction {
   LoadEventsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
