/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class GeneralNewsAction extends NotInProgramAction {
   GeneralNewsAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
