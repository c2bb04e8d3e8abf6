/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateBZ20333Action extends NotInProgramAction {
   SimulateBZ20333Action(SimulationMgr mgr, String description) {
      super(description);
   }
}
