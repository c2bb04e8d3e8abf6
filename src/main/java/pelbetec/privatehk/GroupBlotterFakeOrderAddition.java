/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class GroupBlotterFakeOrderAddition extends NotInProgramAction {
   GroupBlotterFakeOrderAddition(SimulationMgr mgr, String description) {
      super(description);
   }
}
