/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class IbisAnchorSimulator extends NotInProgramAction {
   IbisAnchorSimulator(SimulationMgr mgr, String description) {
      super(description);
   }
}
