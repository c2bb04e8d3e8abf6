/*
 * Running this action only reports that it is not part of this program.
 */
package pelbetec.privatehk;

class EventsCalendarGenericTick extends NotInProgramAction {
   EventsCalendarGenericTick(SimulationMgr mgr, String description) {
      super(description);
   }
}
