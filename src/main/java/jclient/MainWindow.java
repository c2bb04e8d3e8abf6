/*
 * The constructor adds the activity indicator and the upgrade notice to the title bar. buildLayout
 * swaps the content pane for a scroll pane with no horizontal scrollbar around a WrapPanel. A
 * one-off 300 ms task and a viewport resize listener keep the panel's available width equal to the
 * viewport width. setVisible defers adjustForInsets to the first activation, which applies or
 * undoes a top-inset shift recorded in a configuration stored under configKey. Activation shows
 * the workspace header panel, and losing focus to another window hides it.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import belvalio.AdjustIbisConfiguration;
import belvalio.ToolbarSetting;
import belvalio.UpgradeHistory;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorListener;

import jtoolbar.JtsToolbar;

/**
 * Main window that lays out the workspace header, toolbar holder, mode label, info labels and
 * center component in a wrapping, vertically scrolling panel. It also cancels the upgrade ticker
 * timer when the user moves the window or it is closed.
 */
public class MainWindow extends ToolbarWindow implements twslaunch.jtscomponents.WindowMoveListener {
	/**
	 * Uses "Main Window" as the default title.
	 */
	public 			MainWindow(ClientApp app, trader.common.ServiceRegistry services)
	{ this(app, services, "Main Window"); }

	public 			MainWindow(ClientApp app, trader.common.ServiceRegistry services, String title)
	{
		super(app, services, title);

        // setupActivityIndicator and installLookAndFeel do nothing without a title bar;
        // setupUpgradeNotice still sets its notice label in that case.
        setupActivityIndicator();
        setupUpgradeNotice();
		installLookAndFeel();
	}

	/**
	 * The configuration is created lazily with adjustPending true, so the first IBIS activation
	 * applies the shift. Example: a top inset of 22 stores offset -22 and clears pending. A later
	 * non-IBIS run sees -22, applies it, resets the offset to 0 and sets pending again.
	 */
	public void adjustForInsets() {
		AdjustIbisConfiguration config = (AdjustIbisConfiguration)getConfigurations().get(configKey);
		if (config == null)  {
			config = new AdjustIbisConfiguration();
			config.setAdjustPending(true);
			getConfigurations().put(configKey, config);
		}

		// In IBIS mode the window is shifted once by its top inset; otherwise a stored shift is undone.
		if (getApp().getSettings().getLaunchOptions().isIbisMode()) {
			if (config.isAdjustPending()) {
				int toolbarHeight = getInsets().top;
				config.setOffset(-toolbarHeight);
				config.setAdjustPending(false);

				// The inset is passed as the height of a zero-width Rectangle.
				jtscomponents.plaf.WindowOffsets.getInstance().apply( new Rectangle(0, toolbarHeight) );
			}
		} else {
			if (config.getOffset() != 0) {
				int toolbarHeight = config.getOffset();
				config.setOffset(0);
				config.setAdjustPending(true);

				jtscomponents.plaf.WindowOffsets.getInstance().apply( new Rectangle(0, toolbarHeight) );
			}
		}
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Deferred to the frame's activation: the window manager activates it once it has
			// framed it, so getInsets() then holds the settled top inset.
			addWindowListener( new WindowAdapter() {
				public void windowActivated(WindowEvent e) {
					// The listener removes itself so that the adjustment runs once per
					// setVisible(true) call; each such call registers a fresh listener.
					removeWindowListener(this);
					adjustForInsets();
				}} );
		}
	}

	public void refresh() {}

	/**
	 * Order matters: the toolbar state is settled first, and the header panel must exist before
	 * layoutToolbars wraps it. Because the horizontal scrollbar is never shown, the WrapPanel
	 * wraps its items to the viewport width instead of scrolling sideways.
	 */
	@Override
	public void buildLayout() {
		super.buildLayout();
		updateToolbarState();
        setCompactMode(true);
		getContentPane().removeAll();
		statusPanel = createHeaderPanel();
		statusPanel.setVisible(getApp().getLayoutSettings().isWorkspaceLabelVisible());
        scrollPane = new JScrollPane(getScrollContent(), ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setBackground(UIManager.getColor("AnchorWindow.background"));
        scrollPane.getViewport().setOpaque(false);
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		getScrollContent().setBackground(getToolbar().getBackground());

		layoutToolbars();
		// The width is synced once, 300 ms after layout; later resizes are handled by
		// viewportListener, which is added below.
		twslaunch.jutils.thread.ScheduledTask.runOnce(300, refreshTask);

		FrameSetup.apply(this);

        scrollPane.getViewport().addComponentListener(viewportListener);
	}

	/**
	 * statusPanel is created in buildLayout, so this and isStatusPanelVisible must not run before
	 * it.
	 */
	public void setStatusPanelVisible(boolean visible) {
		statusPanel.setVisible(visible);
	}

	public boolean isStatusPanelVisible() { return statusPanel.isVisible(); }

	/**
	 * Acts only while the upgrade history says the toolbar is not initialized. It marks the
	 * toolbar initialized, enables it, and resets the setting when the toolbar holds only the
	 * default item and the app has no custom toolbar.
	 */
	protected void updateToolbarState() {
		boolean windowToolbarVisible = getApp().getSettings().getUpgradeHistory().isToolbarInitialized();
		if (!windowToolbarVisible) {
			getApp().getSettings().getUpgradeHistory().setToolbarInitialized(true);
			enableToolbarSetting();
			windowToolbarVisible = hasOnlyDefaultItem();

			if (windowToolbarVisible && !getApp().hasCustomToolbar())
				resetToolbarSetting();
		}
	}

    private final Runnable refreshTask = new Runnable() {
        public void run() {
            syncWidthWithViewport();
        }
    };
    private void syncWidthWithViewport() {
        getScrollContent().setAvailableWidth(scrollPane.getViewport().getWidth());
    }
    /**
     * Returns false for any item count other than one, an empty list included.
     */
    private boolean hasOnlyDefaultItem() {
    	jtoolbar.ToolbarItems toolbarComponents = getApp().getSettings().getToolbarSetting().getItems();
		if (toolbarComponents.size() != 1)
			return false;

    	return toolbarComponents.contains(JtsToolbar.DEFAULT_ITEM);
	}

	@Override
	protected JtsToolbar createToolbar() { return new MainToolbar(this, getToolbarSetting(), true); }

    /**
     * Works on the ClientApp singleton and its main frame, not on this window: it enables the
     * toolbar, rebuilds it, then applies the setting.
     */
    public static void enableToolbarSetting() {
        ClientApp app = ClientApp.getInstance();
        app.getSettings().setToolbarEnabled(true);
        app.getMainFrame().rebuildToolbar();
        app.getSettings().getToolbarSetting().apply(app);
    }

    public static void resetToolbarSetting() {
        ClientApp app = ClientApp.getInstance();
        app.getSettings().getToolbarSetting().update();
    }

	@Override
	public void onTabSelected(trader.tab.TabView genericTab) {}

	/**
	 * The list order here is the order in which the menus are returned: leading, middle, trailing.
	 */
	@Override
	protected List getMenuClasses() {
		List menuClasses = new ArrayList();
		menuClasses.add(jclient.action.ui2menu.LeadingMenu.class);
		menuClasses.add(jclient.action.ui2menu.MiddleMenu.class);
		menuClasses.add(jclient.action.ui2menu.TrailingMenu.class);
		return menuClasses;
	}

	@Override
	public void onUpdate() {}

	@Override
	public void onRefresh() {}

    /**
     * Creates the holder lazily with a BorderLayout. addToolbarToPanel fills its center, and
     * MainToolbar reaches it through toolbarHolderOf.
     */
    private JPanel getToolbarHolder() {
		if (toolbarHolder == null) {
			toolbarHolder = new ToolbarHolderPanel(this, 3, 1);
			toolbarHolder.setLayout(new BorderLayout());
			toolbarHolder.setOpaque(false);
		}
		return toolbarHolder;
	}

    static JPanel toolbarHolderOf(MainWindow window) {
		return window.getToolbarHolder();
	}

    /**
     * Created once and reused, so buildLayout and layoutToolbars work on the same panel.
     */
    private jtscomponents.WrapPanel getScrollContent() {
		if (toolbarWrapper == null) {
			toolbarWrapper = new jtscomponents.WrapPanel();
			toolbarWrapper.setOpaque(true);
			toolbarWrapper.setBorder(wrapperBorder);
			toolbarWrapper.setAlignmentY(JComponent.CENTER_ALIGNMENT);
		}

		return toolbarWrapper;
	}

	/**
	 * Clears the panel first so that repeated calls do not duplicate items. The add order sets the
	 * wrap order: header, toolbar holder, mode label, info labels, center component. Only the
	 * header gets priority 0.
	 */
	private void layoutToolbars() {
		getScrollContent().removeAll();
		jtscomponents.ToolbarComponent headerItem = jtscomponents.ToolbarComponent.wrap(statusPanel, 1, 0);
		headerItem.setPriority(0);
		getScrollContent().add(headerItem);

		getScrollContent().add( getToolbarHolder() );

		jtscomponents.ToolbarComponent modeLabelItem = jtscomponents.ToolbarComponent.wrap(createStatusLabel());
		getScrollContent().add(modeLabelItem);

		jtscomponents.ToolbarComponent infoLabelsItem = jtscomponents.ToolbarComponent.wrap(trader.common.InfoLabels.create());
		getScrollContent().add(infoLabelsItem);

		jtscomponents.ToolbarComponent centerItem = jtscomponents.ToolbarComponent.wrap(getCenterComponent());
		getScrollContent().add(centerItem);
	}

	protected JComponent getCenterComponent() { return getWindowDelegate().getComponent(); }

    /**
     * When the mode label is not shown, an empty label still fills its slot.
     */
    public static JLabel createStatusLabel() {
		return ClientApp.getInstance().showsModeLabel() ? new JLabel(trader.common.Messages.MODE_NOTICE.text()) : new JLabel();
	}

	/**
	 * Any state change shows the header panel, and the revalidate lets the WrapPanel reflow around
	 * it.
	 */
	@Override
	public void onStateChanged(boolean activated) {
		super.onStateChanged(activated);
		statusPanel.setVisible(true);
		getScrollContent().revalidate();
		getScrollContent().repaint();
	}

	@Override
	public void onActivated(boolean activated) {}

	/**
	 * The header panel is hidden only when another window is the active one.
	 */
	@Override
	public void onFocusChanged(boolean focused) {
		super.onFocusChanged(focused);

		if (getApp().getWindowManager().getActiveWindow() != this)
		{
			statusPanel.setVisible(false);
		}

		getScrollContent().revalidate();
		getScrollContent().repaint();
	}

    /**
     * True once the header panel has a parent container.
     */
    @Override
    public boolean haveLocal() {
		return (statusPanel.getParent() != null);
	}

    @Override
    protected ToolbarSetting getToolbarSetting() { return getApp().getSettings().getToolbarSetting(); }

    public MainToolbar getToolbar() { return (MainToolbar)super.getToolbarComponent(); }

    @Override
    public JtsToolbar getToolbarComponent() { return getToolbar(); }

    protected boolean showsWorkspaceLabel() { return true; }
	/**
	 * Created once. A main frame uses its own delegate factory; any other window uses the factory
	 * of the app's main frame.
	 */
	protected WindowDelegate getWindowDelegate() { 
		if (windowDelegate == null) {
			if (isMainFrame())
				windowDelegate = getDelegateFactory().create(isCloseEnabled(), isMinimizeEnabled());
			else
				windowDelegate = getApp().getMainFrame().getDelegateFactory().create(isCloseEnabled(), isMinimizeEnabled());
		}
		return windowDelegate;
	}

    @Override
    public boolean isDockable() { return true; }
	protected boolean isCloseEnabled() { return true; }
	protected boolean isMinimizeEnabled() { return true; }
	@Override
	protected boolean isSaveSkipped() { return false; }
	@Override
	public boolean isResizableByUser() { return true; }
    @Override
    public boolean isTitleHidden() { return false; }
    public boolean isWindowMoved() { return windowMoved; }
    protected void setWindowMoved(boolean windowMoved) { this.windowMoved = windowMoved; }
    public feature.activityindicator.ActivityIndicator getActivityIndicator() { return activityIndicator; }

	@Override
	public boolean isWithoutTitle() { return false; }
	@Override
	public boolean isStatusBarHidden() { return false; }
    @Override
    public boolean isFloating() { return true; }

	@Override
	public void onWindowMovedByUser() {
		// tickerTimer is null when setupUpgradeNotice returned early, in IBIS mode or after 5
		// notices.
		if (tickerTimer == null) return;
		tickerTimer.cancel();
	}

	@Override
	public void dispose() {
		// a window closed before the user moved it stops its upgrade ticker timer here
		if (tickerTimer != null) tickerTimer.cancel();
		super.dispose();
	}

	/**
	 * Installs a composite painter that runs the background painter, then the border painter.
	 */
	private void installLookAndFeel() {
		if (getTitleBar() != null) {
			jtscomponents.plaf.CompositePainter plaf = new jtscomponents.plaf.CompositePainter();
			plaf.add(new jtscomponents.plaf.BackgroundPainter());
			plaf.add(new jtscomponents.plaf.BorderPainter());
			getTitleBar().setPainter(plaf);
		}
	}

	/**
	 * In IBIS mode no notice label is set at all. Once the notice count reaches 5, the label is
	 * set but no ticker or timer is created. Otherwise the timer records the ticker index every
	 * 400 ms until onWindowMovedByUser or dispose cancels it.
	 */
	private void setupUpgradeNotice() {
		if (getApp().getSettings().getLaunchOptions().isIbisMode()) return;

		JLabel upgradeLabel = new JLabel(trader.common.Messages.UPGRADE_NOTICE.text());
		setNoticeLabel(upgradeLabel);

		final UpgradeHistory upgradeHistory = ClientApp.getInstance().getSettings().getUpgradeHistory();
		if (upgradeHistory.getNoticeCount() >= 5) return;

		final UpgradeTicker upgradeTicker = new UpgradeTicker();
		// The ticker is always registered as the notice ticker, but it is shown in the title bar
		// only when one exists.
		if (getTitleBar() != null)
			getTitleBar().addTicker(upgradeTicker);
		setNoticeTicker(upgradeTicker);
		tickerTimer = twslaunch.jutils.thread.ScheduledTask.runRepeated(400, new Runnable() {
			public void run() {
				upgradeHistory.setTickerIndex(upgradeTicker.getIndex(), 5);
			}} );
	}

	/**
	 * The indicator is created only with a title bar, the feature flag on and trading allowed.
	 * Otherwise getActivityIndicator returns null. Activating an Activity Monitor window resets it.
	 */
	private void setupActivityIndicator() {
		if (getTitleBar() != null && getApp().getFeatureFlags().isActivityIndicatorEnabled() && getApp().getTradingPermissions().allowsTradingAction()) {
			activityIndicator = new feature.activityindicator.ActivityIndicator();
			getTitleBar().addIndicator(activityIndicator);
			getApp().getActivityMonitorManager().addListener(new ActivityMonitorListener() {
				public void contentTypeActivated(ActivityMonitorContentType type) {
					feature.activityindicator.ActivityIndicator.reset();
				}
			});
		}
	}

    /**
     * Puts a transparent horizontal BoxLayout panel at the holder's center and adds the toolbar
     * into it.
     */
    @Override
    protected void addToolbarToPanel() {
    	JPanel toolbarPanel = new JPanel();
    	toolbarPanel.setOpaque(false);
    	toolbarPanel.setLayout(new BoxLayout(toolbarPanel, BoxLayout.X_AXIS));
		getToolbarHolder().add( toolbarPanel, BorderLayout.CENTER );

		toolbarPanel.add(getToolbar());
	}

    /**
     * With the workspace label, lays out the label, the workspace combo and the info labels along
     * one bottom-aligned line and returns early. Without it, the panel gets zero preferred and
     * minimum size so that it takes no room in the wrap.
     */
    private JPanel createHeaderPanel()  {
    	JPanel panel = new JPanel();
    	if (showsWorkspaceLabel())  {
    		JLabel label = new JLabel(trader.common.tag.Tags.WORKSPACE.withSuffix(":"));
    		label.setFont(labelFont);
    		label.setBorder(spacerBorder);

    		Color background = getToolbar().getBackground();
    		Color textColor = label.getForeground();
    		jtscomponents.workspacecombo.WorkspaceCombo workspaceCombo = jtscomponents.workspacecombo.WorkspaceCombo.create(this, background, textColor);

    		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
    		label.setAlignmentY(BOTTOM_ALIGNMENT);
    		workspaceCombo.setAlignmentY(BOTTOM_ALIGNMENT);
    		Component twsInfoLabel = trader.common.InfoLabels.create();
    		if (twsInfoLabel instanceof JComponent)
    			((JComponent) twsInfoLabel).setAlignmentY(JLabel.BOTTOM_ALIGNMENT);
    		panel.add(label);
    		panel.add(workspaceCombo);
    		panel.add(twsInfoLabel);
    		jtscomponents.PanelStyler.apply(panel);
    		panel.setOpaque(false);
    		panel.setAlignmentY(JLabel.CENTER_ALIGNMENT);
    		return panel;
		} else {
	    	panel.setPreferredSize(new Dimension(0, 0));
	    }

    	panel.setMinimumSize(new Dimension(0, 0));
    	panel.setOpaque(false);
    	panel.setAlignmentY(JLabel.CENTER_ALIGNMENT);

    	return panel;
	}

	private final int gap = 5;

	/**
	 * Adds 4 px of space on the left and right.
	 */
	public static final Border horizontalBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);

	private static final Font labelFont = new Font(jtscomponents.Fonts.DEFAULT_NAME, Font.BOLD, 10);
	/**
	 * Leaves 7 px between the workspace label and the combo.
	 */
	private static final Border spacerBorder = new EmptyBorder(0, 0, 0, 7);

	/**
	 * Leaves 3 px on each side of the scroll content.
	 */
	private static final Border wrapperBorder = new EmptyBorder(0, 3, 0, 3);

	private jtscomponents.WrapPanel toolbarWrapper;
	private JPanel toolbarHolder;
	private JPanel statusPanel;
	private feature.activityindicator.ActivityIndicator activityIndicator;
	private twslaunch.jutils.thread.ScheduledTask tickerTimer;
    private JScrollPane scrollPane;

    private boolean windowMoved;
    private WindowDelegate windowDelegate;

    /**
     * This key stores the AdjustIbisConfiguration in the window's configurations.
     */
    public static final String configKey = "AdjustIbis";

    /**
     * Re-syncs the WrapPanel width whenever the viewport is resized.
     */
    private final ComponentAdapter viewportListener = new ComponentAdapter() {
        public void componentResized(ComponentEvent e)
        { syncWidthWithViewport(); }
    };
}
