/*
 * An action whose only content here is its label about lost HMDS query results.
 */
package hmdscore.xml;

import pelbetec.privatehk.NotInProgramAction;

public class LostQueryResultAction extends NotInProgramAction {
   public LostQueryResultAction() {
      super("Simulate lost HMDS query result");
   }
}
