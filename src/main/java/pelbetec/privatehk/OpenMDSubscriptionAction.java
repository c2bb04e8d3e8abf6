/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class OpenMDSubscriptionAction extends NotInProgramAction {
   OpenMDSubscriptionAction(SimulationMgr mgr, String description) {
      super(description);
   }
}
