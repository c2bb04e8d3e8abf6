/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class SymbolSnapshotEmulator extends NotInProgramAction {
   SymbolSnapshotEmulator(SimulationMgr mgr, String description) {
      super(description);
   }
}
