package pelbetec;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jclient.ClientApp;
import jclient.MainWindow;

public class HotkeyMenuTest {
	@Test
	public void menusAreBuiltAndTheMainWindowsHotkeyOpensItsWindow() throws Exception {
		// A new, empty directory serves as the home for this run, so the client starts with no
		// files left in a real home.
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		final ClientApp app = ClientApp.start(standin.BrokerServer.load("stubs/sample-data.xml"), new ji18n.messages.MessageBatch());
		final MainWindow[] w = new MainWindow[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				w[0] = new MainWindow(app, new trader.common.ServiceRegistry());
				app.setMainFrame(w[0]);
				w[0].buildLayout();
				// Hotkeys are installed only after the window is set as the main frame and its
				// layout is built.
				MainWinHotkeyMgr.getInstance().install(w[0]);
			}
		});
		assertEquals("File", w[0].getJMenuBar().getMenu(0).getText());
		assertEquals("Trading", w[0].getJMenuBar().getMenu(1).getText());
		HotkeyMenu menu = new HotkeyMenu();
		assertEquals("Order", ((JMenuItem) menu.getComponent(0)).getText());
		menu.onShow();
		// Ctrl+L: Show Live Orders
		final JRootPane root = w[0].getRootPane();
		// The binding is looked up in the root pane's WHEN_IN_FOCUSED_WINDOW map, and its action
		// is then run directly, so no real key press or focus is needed.
		final Object binding = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_DOWN_MASK));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				root.getActionMap().get(binding).actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, null));
			}
		});
		// The empty task runs after anything the action queued on the event thread, so the frame
		// opened by Ctrl+L is showing before the check.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {}
		});
		boolean monitor = false;
		// The flag is ORed over every frame, so it is true as soon as any frame meets the
		// condition.
		for (Frame f : Frame.getFrames()) monitor |= f.isShowing() && f.getTitle().startsWith("Activity Monitor");
		assertTrue(monitor);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				w[0].dispose();
			}
		});
	}
}
