/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class QuoteDetailsInfoAction extends NotInProgramAction {
   QuoteDetailsInfoAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
