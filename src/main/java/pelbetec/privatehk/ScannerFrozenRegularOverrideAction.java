/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ScannerFrozenRegularOverrideAction extends NotInProgramAction {
   ScannerFrozenRegularOverrideAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
