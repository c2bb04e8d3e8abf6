/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class ActivateInactiveBasketOrders extends NotInProgramAction {
   ActivateInactiveBasketOrders(SimulationMgr mgr, String description) {
      super(description);
   }
}
