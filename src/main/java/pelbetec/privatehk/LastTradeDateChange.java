/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class LastTradeDateChange extends NotInProgramAction {
   LastTradeDateChange(SimulationMgr mgr, String description) {
      super(description);
   }
}
