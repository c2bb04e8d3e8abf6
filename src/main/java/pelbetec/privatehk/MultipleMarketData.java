/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class MultipleMarketData extends NotInProgramAction {
   MultipleMarketData(SimulationMgr mgr, String description) {
      super(description);
   }
}
