/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class PLPriceGenericTick extends NotInProgramAction {
   PLPriceGenericTick(SimulationMgr mgr, String description) {
      super(description);
   }
}
