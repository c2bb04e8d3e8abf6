/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateOatsDefaultsBZ20225 extends NotInProgramAction {
   SimulateOatsDefaultsBZ20225(SimulationMgr mgr, String description) {
      super(description);
   }
}
