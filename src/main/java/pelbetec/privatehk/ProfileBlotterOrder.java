/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class ProfileBlotterOrder extends NotInProgramAction {
   ProfileBlotterOrder(SimulationMgr mgr, String description) {
      super(description);
   }
}
