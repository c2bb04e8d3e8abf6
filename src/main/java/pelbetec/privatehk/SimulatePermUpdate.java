package pelbetec.privatehk;

/** Asks the server again for the client's paid entitlements, which are paid news and research. */
class SimulatePermUpdate extends NewsPermissionUpdateAction {
   SimulatePermUpdate(SimulationMgr mgr, String description) {
      super(mgr, description);
   }
}
