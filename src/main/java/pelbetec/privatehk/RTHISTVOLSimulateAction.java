/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class RTHISTVOLSimulateAction extends NotInProgramAction {
   RTHISTVOLSimulateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
