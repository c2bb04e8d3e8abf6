package belvalio;

import java.io.Serializable;

import jclient.ClientApp;
import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItems;

/** The main toolbar's items and font; kept with the app's settings. */
public class ToolbarSetting implements Serializable {
	private final ToolbarItems m_items = new ToolbarItems();
	private String m_fontName = jtscomponents.Fonts.DEFAULT_NAME;
	private int m_fontSize = 11;
	private boolean m_customFont;

	public ToolbarSetting() { m_items.add(JtsToolbar.DEFAULT_ITEM); }

	public ToolbarItems getItems() { return m_items; }

	/** Puts this setting on the main frame's toolbar. */
	public void apply(ClientApp app) {
		JtsToolbar toolbar = app.getMainFrame().getToolbarComponent();
		toolbar.onSetupDone(app);
	}

	/** Stores the current setting. */
	public void update() { ClientApp.getInstance().getSettings().save(); }

	public boolean usesCustomFont() { return m_customFont; }

	public String getFontName() { return m_fontName; }

	public int getFontSize() { return m_fontSize; }
}
