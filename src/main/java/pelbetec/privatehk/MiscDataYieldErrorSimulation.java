/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class MiscDataYieldErrorSimulation extends NotInProgramAction {
   MiscDataYieldErrorSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
