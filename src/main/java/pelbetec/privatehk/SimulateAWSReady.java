/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SimulateAWSReady extends NotInProgramAction {
   SimulateAWSReady(SimulationMgr mgr, String description) {
      super(description);
   }
}
