package jclient;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import feature.welcome.ReadyListener;

/** The screen shown while the client starts; once ready it tells its listeners and closes. */
public class WelcomeScreen extends JFrame {
	private final List<ReadyListener> m_listeners = new ArrayList<>();

	/** The messages queued during start-up are shown once the screen is ready. */
	public WelcomeScreen(ji18n.messages.MessageBatch startupMessages) {
		super("Welcome");
		setUndecorated(true);
		JLabel label = new JLabel("Starting the trading client...", SwingConstants.CENTER);
		label.setBorder(BorderFactory.createEmptyBorder(30, 40, 30, 40));
		getContentPane().add(label, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(null);
		m_listeners.add(new WelcomeReadyListener(this, startupMessages));
	}

	static WelcomeScreen ownerOf(WelcomeScreen screen) { return screen; }

	Frame getFrame() { return this; }

	public void ready() {
		for (ReadyListener l : m_listeners) l.onReady();
		dispose();
	}
}
