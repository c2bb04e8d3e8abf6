package jclient.action.ui2menu;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import jclient.ClientApp;
import jclient.OrderInfo;

/** Menu items for order entry and the order tools; shared by the menu bar and the hotkey menu. */
public class OrderItems {
	/** The price ladder of the selected row of the current page. */
	public static JMenuItem orderEntryItem() {
		return ViewItems.item("Price Ladder", new Runnable() {
			public void run() {
				OrderInfo row = ClientApp.getInstance().pages().selectedRow();
				if (row == null) ViewItems.tell("Select a row on a page first.");
				else norveza.ClickTraderWindow.open(row);
			}
		});
	}

	public static JMenuItem firstOrderToolItem() {
		return ViewItems.item("Combo Definition", new Runnable() {
			public void run() {
				jalrorio.ComboDefinitionPanel.open();
			}
		});
	}

	public static JMenuItem secondOrderToolItem() {
		return ViewItems.item("Model Positions Transfer...", new Runnable() {
			public void run() {
				String model = JOptionPane.showInputDialog(ClientApp.getInstance().getMainFrame(), "Transfer into model:");
				if (model != null && !model.trim().isEmpty()) portfolio.model.PositionsTransferWizard.open(model.trim());
			}
		});
	}

	public static JMenuItem thirdOrderToolItem() {
		return ViewItems.item("Show Live Orders", new Runnable() {
			public void run() {
				feature.activitymonitor.ActivityMonitorActions.showLiveOrders();
			}
		});
	}
}
