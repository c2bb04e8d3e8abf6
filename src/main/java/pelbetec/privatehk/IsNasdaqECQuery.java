/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class IsNasdaqECQuery extends NotInProgramAction {
   IsNasdaqECQuery(SimulationMgr mgr, String description) {
      super(description);
   }
}
