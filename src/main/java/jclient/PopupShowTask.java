/*
 * Opens the popup of the handler's combo panel unless it is already visible.
 */
package jclient;

class PopupShowTask implements Runnable { final ComboFocusHandler handler;

	PopupShowTask(ComboFocusHandler handler) {
		this.handler = handler;
	}

	public void run() {
        if(!ComboPanel.comboOf(handler.panel).isPopupVisible()) {
            ComboPanel.setPopupVisible(handler.panel, true);
        }
    }
}
