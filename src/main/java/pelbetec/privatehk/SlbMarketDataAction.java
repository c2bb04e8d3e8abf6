/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SlbMarketDataAction extends NotInProgramAction {
   SlbMarketDataAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
