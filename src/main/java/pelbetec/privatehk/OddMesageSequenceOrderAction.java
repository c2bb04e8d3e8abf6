/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class OddMesageSequenceOrderAction extends NotInProgramAction {
   OddMesageSequenceOrderAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
