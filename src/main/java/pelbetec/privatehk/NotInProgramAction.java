package pelbetec.privatehk;

import java.awt.event.ActionEvent;

/**
 * Base of the simulation actions whose subject is not part of this program: when run, it says so
 * through the target.
 */
public class NotInProgramAction extends PrivateHotkeyAction {
   public NotInProgramAction(String description) {
      super(description);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      getTarget().error("\"" + getDescription() + "\" is not part of this program.");
   }
}
