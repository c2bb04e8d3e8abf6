/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class MiscDataErrorSimulation extends NotInProgramAction {
   MiscDataErrorSimulation(SimulationMgr mgr, String description) {
      super(description);
   }
}
