package pelbetec;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jclient.ClientApp;
import jclient.MainWindow;
import jclient.OrderInfo;
import trader.common.hotkey.Hotkey;

public class HotkeyMenuTest {
	@Test
	public void mw6_menusAndHotkeyBoundToFocusedOrderContext() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		ClientApp app = ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		MainWindow[] w = new MainWindow[1];
		SwingUtilities.invokeAndWait(() -> {
			w[0] = new MainWindow(app, new trader.common.ServiceRegistry());
			app.setMainFrame(w[0]);
			w[0].buildLayout();
		});
		assertEquals("File", w[0].getJMenuBar().getMenu(0).getText());
		assertEquals("Trading", w[0].getJMenuBar().getMenu(1).getText());
		HotkeyMenu menu = new HotkeyMenu();
		assertEquals("Order", ((JMenuItem) menu.getComponent(0)).getText());
		menu.onShow();
		app.pages().page(app.pages().current()).table().setRowSelectionInterval(1, 1);
		OrderInfo selected = app.pages().selectedRow();
		Hotkey hotkey = new Hotkey(null, new javax.swing.AbstractAction() {
			public void actionPerformed(ActionEvent e) {}
		});
		MainWinHotkeyMgr.getInstance().run(hotkey, null);
		assertSame(selected, hotkey.getOrderContext().getOrderInfo());
		SwingUtilities.invokeAndWait(w[0]::dispose);
	}
}
