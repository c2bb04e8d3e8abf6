/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class HistoryNewsAction extends NotInProgramAction {
   HistoryNewsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
