/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class RfqDealerResponseSimulateAction extends NotInProgramAction {
   RfqDealerResponseSimulateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
