/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FrozenPriceRequestSimulator extends NotInProgramAction {
   FrozenPriceRequestSimulator(SimulationMgr mgr, String description) {
      super(description);
   }
}
