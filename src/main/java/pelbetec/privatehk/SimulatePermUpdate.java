package pelbetec.privatehk;

class SimulatePermUpdate extends NotInProgramAction {
   SimulatePermUpdate(SimulationMgr mgr, String description) {
      super(description);
   }
}
