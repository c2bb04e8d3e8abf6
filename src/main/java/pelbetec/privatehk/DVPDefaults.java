/*
 * Action taking a manager and a description; only the description reaches NotInProgramAction.
 */
package pelbetec.privatehk;

class DVPDefaults extends NotInProgramAction {
   DVPDefaults(SimulationMgr mgr, String description) {
      super(description);
   }
}
