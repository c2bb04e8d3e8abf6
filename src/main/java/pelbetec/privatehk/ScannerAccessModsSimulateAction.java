/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ScannerAccessModsSimulateAction extends NotInProgramAction {
   ScannerAccessModsSimulateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
