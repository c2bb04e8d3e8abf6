/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class OlympiadSimulateAction extends NotInProgramAction {
   OlympiadSimulateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
