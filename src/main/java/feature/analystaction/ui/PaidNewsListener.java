/*
 * Closes the owning window when the PAID_NEWS property changes and the analyst action tool reports
 * that it is unavailable.
 */
package feature.analystaction.ui;

import feature.analystaction.ShowAnalystActionToolAction;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.NumberUtils;

class PaidNewsListener implements PropertyChangeListener {
	final AnalystActionWindow owner;

	PaidNewsListener(AnalystActionWindow owner) {
		this.owner = owner;
	}

	@Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("PAID_NEWS" == evt.getPropertyName()) {
            if (ShowAnalystActionToolAction.isUnavailable()) {
                // The window is found from the root component; if that component is not inside a
                // window, there is nothing to close and the handler returns.
                Window window = (Window) NumberUtils.getWindow((Component) owner.getRootComponent());
                if (window == null) {
                    return;
                }
                window.dispose();
            }  
        }
    }
}
