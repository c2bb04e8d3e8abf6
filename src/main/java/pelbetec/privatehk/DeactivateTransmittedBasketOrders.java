/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DeactivateTransmittedBasketOrders extends NotInProgramAction {
   DeactivateTransmittedBasketOrders(SimulationMgr mgr, String description) {
      super(description);
   }
}
