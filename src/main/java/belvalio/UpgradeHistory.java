package belvalio;

import java.io.Serializable;

/** What the user has seen of upgrades: the first-run toolbar setup and how often the notice ran. */
public class UpgradeHistory implements Serializable {
	private boolean m_toolbarInitialized;
	private int m_noticeCount;
	private int m_tickerIndex;

	public boolean isToolbarInitialized() { return m_toolbarInitialized; }

	public void setToolbarInitialized(boolean initialized) { m_toolbarInitialized = initialized; }

	public int getNoticeCount() { return m_noticeCount; }

	/** A ticker index lower than the last one means the notice went round once more, up to max. */
	public void setTickerIndex(int index, int max) {
		if (index < m_tickerIndex && m_noticeCount < max) m_noticeCount++;
		m_tickerIndex = index;
	}
}
