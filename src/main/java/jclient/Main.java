package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import ji18n.messages.MessageBatch;

/**
 * Starts the client on the stand-in server's data file (args[0]): the app with its settings,
 * the welcome screen, then the main window. A second argument "-ibis" starts in IBIS mode.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		final MessageBatch startupMessages = new MessageBatch();
		standin.BrokerServer server = null;
		try {
			server = standin.BrokerServer.load(args[0]);
		} catch (Exception e) {
			startupMessages.add("The data file could not be read: " + e);
		}
		final ClientApp app = ClientApp.start(server, startupMessages);
		app.getSettings().getLaunchOptions().setIbisMode(args.length > 1 && "-ibis".equals(args[1]));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final WelcomeScreen welcome = new WelcomeScreen(startupMessages);
				welcome.setVisible(true);
				// the main window is built a moment later, once the window manager has mapped the welcome screen and it has painted
				Timer build = new Timer(300, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						MainWindow window = new MainWindow(app, new trader.common.ServiceRegistry());
						app.setMainFrame(window);
						window.buildLayout();
						pelbetec.MainWinHotkeyMgr.getInstance().install(window);
						pelbetec.privatehk.SimulationHotkey.install();
						window.setVisible(true);
						jtscomponents.workspacecombo.WorkspaceCombo.restore();
						welcome.ready();
					}
				});
				build.setRepeats(false);
				build.start();
			}
		});
	}
}
