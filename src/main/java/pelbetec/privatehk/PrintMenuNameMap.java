/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class PrintMenuNameMap extends NotInProgramAction {
   PrintMenuNameMap(SimulationMgr mgr, String description) {
      super(description);
   }
}
