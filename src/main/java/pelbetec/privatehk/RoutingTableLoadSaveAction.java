/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class RoutingTableLoadSaveAction extends NotInProgramAction {
   RoutingTableLoadSaveAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
