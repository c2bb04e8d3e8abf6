package twslaunch.trader.common;

import javax.swing.Action;

/** The research news window, opened through its action. */
public class NewsWindow {
	private final Action m_opener;

	public NewsWindow(Action opener) { m_opener = opener; }

	public Action getOpener() { return m_opener; }
}
