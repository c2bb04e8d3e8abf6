/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class PortHedgeSimulation extends NotInProgramAction {
   PortHedgeSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
