package jsecdef;

import java.awt.Window;

import jclient.SelectOperation;
import jclient.SelectPage;

/**
 * Hears the result of a contract lookup.
 */
public interface SelectionCallback {
	void onResult(SelectPage page, SecurityList list, SelectOperation operation);

	void onCancel();

	Window getWindow();
}
