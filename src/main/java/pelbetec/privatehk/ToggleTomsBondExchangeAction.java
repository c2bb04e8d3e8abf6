/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ToggleTomsBondExchangeAction extends NotInProgramAction {
   ToggleTomsBondExchangeAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
