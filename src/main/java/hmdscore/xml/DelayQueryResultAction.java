/*
 * An action whose only content here is its label about delayed HMDS query results.
 */
package hmdscore.xml;

import pelbetec.privatehk.NotInProgramAction;

public class DelayQueryResultAction extends NotInProgramAction {
   public DelayQueryResultAction() {
      super("Simulate delayed HMDS query result");
   }
}
