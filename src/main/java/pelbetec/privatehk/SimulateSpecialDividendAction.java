/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateSpecialDividendAction extends NotInProgramAction {
   SimulateSpecialDividendAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
