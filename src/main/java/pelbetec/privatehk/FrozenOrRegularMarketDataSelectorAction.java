/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FrozenOrRegularMarketDataSelectorAction extends NotInProgramAction {
   FrozenOrRegularMarketDataSelectorAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
