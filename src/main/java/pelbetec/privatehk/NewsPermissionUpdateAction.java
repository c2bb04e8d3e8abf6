package pelbetec.privatehk;

class NewsPermissionUpdateAction extends NotInProgramAction {
   NewsPermissionUpdateAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
