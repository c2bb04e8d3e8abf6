/*
 * Turns window events into hooks and settings: focus changes call onStateChanged and
 * onFocusChanged, closing stores the bounds in the per-title configurations and exits the app for
 * the main frame, and user moves reach a WindowMoveListener. buildLayout puts the toolbar at the
 * north, builds the menu bar from getMenuClasses with the title bar at its right end, then
 * restores saved bounds. m_toolbar stays null until buildLayout or rebuildToolbar runs, so
 * setCompactMode needs one of them first.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import belvalio.ToolbarSetting;
import jtoolbar.JtsToolbar;

/**
 * A frame of the client with a toolbar, a menu bar made from its menu classes and a title bar
 * (at the menu bar's end) for tickers and indicators. buildLayout is left to the caller.
 */
public abstract class ToolbarWindow extends JFrame {
	private final ClientApp m_app;
	private final TitleBar m_titleBar = new TitleBar();
	private JtsToolbar m_toolbar;
	private WindowDelegate.Factory m_delegateFactory;
	/**
	 * Time of the latest componentShown; moves within 1000 ms of it are not passed on as user
	 * moves.
	 */
	private long m_shownAt;

	public ToolbarWindow(ClientApp app, trader.common.ServiceRegistry services, String title) {
		super(title);
		m_app = app;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowFocusListener(new WindowAdapter() {
			public void windowGainedFocus(WindowEvent e) {
				onStateChanged(true);
				onFocusChanged(true);
			}

			public void windowLostFocus(WindowEvent e) {
				// Focus loss is reported on a later turn of the event queue, while a gain is
				// reported at once and also calls onStateChanged.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						onFocusChanged(false);
					}
				});
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Bounds are stored before the main-frame check, so they are kept even when
				// closing exits the app; buildLayout reads them back.
				if (!isSaveSkipped()) getConfigurations().put("bounds", getBounds());
				if (isMainFrame()) {
					m_app.exit();
				}
			}
		});
		addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e) { m_shownAt = System.currentTimeMillis(); }

			public void componentMoved(ComponentEvent e) {
				// moves by the window system while the frame comes up are not the user's
				if (ToolbarWindow.this instanceof twslaunch.jtscomponents.WindowMoveListener && isShowing()
						&& System.currentTimeMillis() - m_shownAt > 1000)
					((twslaunch.jtscomponents.WindowMoveListener) ToolbarWindow.this).onWindowMovedByUser();
			}
		});
	}

	public ClientApp getApp() { return m_app; }

	/** This window's stored configurations, kept with the settings between runs. */
	public Map getConfigurations() { return m_app.getSettings().getWindowConfigurations(getTitle()); }

	public void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		// The toolbar is built only on the first layout; later calls keep the existing one.
		if (m_toolbar == null) rebuildToolbar();
		JMenuBar bar = new JMenuBar();
		try {
			// Each menu class needs a public constructor taking a ToolbarWindow; a missing or
			// throwing one aborts the layout with IllegalStateException.
			for (Object c : getMenuClasses())
				bar.add((Component) ((Class) c).getConstructor(ToolbarWindow.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The glue takes the spare width, pushing the title bar to the right end.
		bar.add(Box.createHorizontalGlue());
		bar.add(m_titleBar);
		setJMenuBar(bar);
		setResizable(isResizableByUser());
		// Anything but a Rectangle, including no stored entry, leaves the frame's size and place
		// as they are.
		Object bounds = getConfigurations().get("bounds");
		if (bounds instanceof java.awt.Rectangle) setBounds((java.awt.Rectangle) bounds);
	}

	public void setCompactMode(boolean compact) { m_toolbar.setBorderPainted(!compact); }

	protected abstract JtsToolbar createToolbar();

	protected abstract ToolbarSetting getToolbarSetting();

	protected abstract List getMenuClasses();

	public JtsToolbar getToolbarComponent() { return m_toolbar; }

	/** Replaces the toolbar by a new one from createToolbar, set up from the current setting. */
	public void rebuildToolbar() {
		m_toolbar = createToolbar();
		// The new toolbar's holder is emptied before the toolbar is added and told its setup is
		// done.
		JComponent holder = m_toolbar.getHolderComponent();
		if (holder != null) holder.removeAll();
		addToolbarToPanel();
		m_toolbar.onSetupDone(m_app);
	}

	protected void addToolbarToPanel() { getContentPane().add(m_toolbar, BorderLayout.NORTH); }

	public TitleBar getTitleBar() { return m_titleBar; }

	public void setNoticeLabel(JLabel label) { m_titleBar.setNotice(label); }

	/** The ticker runs the notice's text in the notice's place. */
	public void setNoticeTicker(UpgradeTicker ticker) {
		// Only the text moves; the ticker still has to be placed, for example with addTicker.
		ticker.setText(m_titleBar.m_notice.getText());
		m_titleBar.m_notice.setVisible(false);
	}

	public boolean isMainFrame() { return m_app.getMainFrame() == this; }

	public WindowDelegate.Factory getDelegateFactory() {
		// Created on first request and reused after.
		if (m_delegateFactory == null) m_delegateFactory = new WindowDelegate.Factory(m_app);
		return m_delegateFactory;
	}

	public void onStateChanged(boolean activated) {}

	public void onFocusChanged(boolean focused) {}

	public abstract void onActivated(boolean activated);

	public abstract void onTabSelected(trader.tab.TabView tab);

	public abstract void onUpdate();

	public abstract void onRefresh();

	public abstract boolean haveLocal();

	public abstract boolean isDockable();

	public abstract boolean isResizableByUser();

	public abstract boolean isTitleHidden();

	public abstract boolean isWithoutTitle();

	public abstract boolean isStatusBarHidden();

	public abstract boolean isFloating();

	protected abstract boolean isSaveSkipped();

	/** The strip at the end of the menu bar holding the notice, tickers and indicators. */
	public static class TitleBar extends JPanel {
		private jtscomponents.plaf.Painter m_painter;
		private JLabel m_notice = new JLabel();

		TitleBar() {
			super(new FlowLayout(FlowLayout.RIGHT, 6, 0));
			setOpaque(false);
		}

		void setNotice(JLabel notice) {
			// The new notice goes to the end of the flow, after any tickers or indicators already
			// added.
			remove(m_notice);
			m_notice = notice;
			add(notice);
		}

		public void addTicker(UpgradeTicker ticker) { add(ticker); }

		public void addIndicator(Component indicator) { add(indicator); }

		public void setPainter(jtscomponents.plaf.Painter painter) {
			m_painter = painter;
			repaint();
		}

		@Override
		protected void paintComponent(Graphics g) {
			// super.paintComponent is not called, so with no painter nothing is drawn and, the
			// panel being non-opaque, the menu bar shows through.
			if (m_painter != null) m_painter.paint(g, this);
		}
	}
}
