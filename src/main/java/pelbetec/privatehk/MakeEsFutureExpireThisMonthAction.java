/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class MakeEsFutureExpireThisMonthAction extends NotInProgramAction {
   MakeEsFutureExpireThisMonthAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
