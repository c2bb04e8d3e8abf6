/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ScannerSimulateRefreshAction extends NotInProgramAction {
   ScannerSimulateRefreshAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
