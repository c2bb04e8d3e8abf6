package pelbetec.privatehk;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Hands the analyst-action XML of a file in the working (Jts) directory to the model. */
class LoadClickActions extends SendClickActions {
   LoadClickActions(SimulationMgr mgr, String description) {
      super(mgr, description);
   }

   @Override
   String xml() throws Exception {
      return new String(Files.readAllBytes(Paths.get(getCommandName().trim())), "UTF-8");
   }
}
