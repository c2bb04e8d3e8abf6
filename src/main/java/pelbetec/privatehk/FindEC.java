/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class FindEC extends NotInProgramAction {
   FindEC(SimulationMgr mgr, String description) {
      super(description);
   }
}
