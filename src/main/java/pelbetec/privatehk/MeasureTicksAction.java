/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class MeasureTicksAction extends NotInProgramAction {
   MeasureTicksAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
