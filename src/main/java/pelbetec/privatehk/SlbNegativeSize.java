/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SlbNegativeSize extends NotInProgramAction {
   SlbNegativeSize(SimulationMgr mgr, String description) {
      super(description);
   }
}
