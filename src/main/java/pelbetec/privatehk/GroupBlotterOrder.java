/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class GroupBlotterOrder extends NotInProgramAction {
   GroupBlotterOrder(SimulationMgr mgr, String description) {
      super(description);
   }
}
