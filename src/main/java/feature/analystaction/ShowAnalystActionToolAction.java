package feature.analystaction;

import feature.analystaction.data.AnalystActionModel;
import feature.analystaction.ui.AnalystActionWindow;

import jclient.ClientApp;

import jutils.NumberUtils;

/**
 * Opens the Analyst Actions window. The tool is unavailable without the paid news entitlement.
 */
public class ShowAnalystActionToolAction {

    /** Opens a new Analyst Actions window on the client's analyst-action model; null while unavailable or if it cannot be loaded. */
    public static AnalystActionWindow open() {
        if (isUnavailable()) {
            return null;
        }
        try {
            AnalystActionWindow window = new AnalystActionWindow(AnalystActionModel.get());
            window.setVisible(true);
            return window;
        } catch (Exception ex) {
            NumberUtils.logError(ex);
            return null;
        }
    }

    public static boolean isUnavailable() {
        return !ClientApp.getInstance().getEntitlements().isEntitled("PAID_NEWS");
    }
}
