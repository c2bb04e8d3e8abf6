/*
 * A JFrame that holds one Tabable, with a header on top, the body in the centre and a status label
 * at the bottom. Construction registers the window in the application's window list. dispose takes
 * it off and runs the close handlers, and a closed flag keeps that to the first call. Focus and
 * state events pass to the tab: gaining focus marks it active, and iconifying hides its content.
 * The inner Decoration copies the tab's title into the frame's title when relayout runs.
 */
package trader.tab;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ClientApp;
import jclient.ClientWindow;
import jclient.MenuModel;

import trader.common.hotkey.HotkeyContext;

/**
 * Frame hosting one Tabable: a header, an optional dock panel, the content panel and a status line.
 * It is in the application window list from creation until it is closed.
 */
public class TabbedWindow extends JFrame implements ClientWindow {
    private final JPanel m_header = new JPanel(new BorderLayout());
    private final JPanel m_body = new JPanel(new BorderLayout());
    private final JLabel m_status = new JLabel();
    private final List m_closeHandlers = new ArrayList();
    private final Decoration m_decoration = new Decoration();
    private Tabable m_tabable;
    private MenuModel m_menuModel;
    private JPanel m_dock;
    private boolean m_closed;

    public TabbedWindow(String title) {
        super(title);
        // Closing the frame calls dispose, where the window leaves the list and the close handlers
        // run.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Enabled so the processWindowFocusEvent and processWindowStateEvent overrides receive
        // these events even with no listener registered.
        enableEvents(AWTEvent.WINDOW_FOCUS_EVENT_MASK | AWTEvent.WINDOW_STATE_EVENT_MASK);
        getContentPane().add(m_header, BorderLayout.NORTH);
        getContentPane().add(m_body, BorderLayout.CENTER);
        getContentPane().add(m_status, BorderLayout.SOUTH);
        // The window is listed from construction on, so it leaves the list only through dispose.
        ClientApp.getInstance().getWindowManager().getWindowList().add(this);
    }

    public Tabable getTabable() {
        return m_tabable;
    }

    /** Adds the tab; a tab built on AbstractTabable learns its window here. */
    public void addTab(Tabable tab, TabPlacement placement) {
        // The tab is stored before install and onTabSelected run, so those calls already see this
        // window's tab.
        m_tabable = tab;
        if (tab instanceof AbstractTabable) {
            ((AbstractTabable) tab).onWindowCreated(this);
        }
        // Hotkeys are installed only when the tab returns a context and that context is enabled; a
        // null context is skipped.
        HotkeyContext hotkeys = tab.getHotkeyContext();
        if (hotkeys != null && hotkeys.isEnabled()) {
            hotkeys.install();
        }
        tab.onTabSelected();
    }

    public MenuModel getMenuModel() {
        return m_menuModel;
    }

    public void setMenuModel(MenuModel menuModel) {
        m_menuModel = menuModel;
    }

    public void setConfig(Dimension size) {
        setSize(size);
    }

    public Decoration getDecoration() {
        return m_decoration;
    }

    public void setHeader(Component header) {
        m_header.removeAll();
        m_header.add(header, BorderLayout.CENTER);
    }

    public void setDockPanel(JPanel dock) {
        m_dock = dock;
    }

    public void setContentPanel(JPanel content) {
        m_body.removeAll();
        m_body.add(content, BorderLayout.CENTER);
        // A dock must be set through setDockPanel before this call. It is added to the west of the
        // content only here.
        if (m_dock != null) {
            m_body.add(m_dock, BorderLayout.WEST);
        }
    }

    public void setStatusText(String text) {
        m_status.setText(text);
    }

    /** Applies the tab's header visibility and title, then lays the window out again. */
    public void relayout() {
        // With no tab the header stays visible; otherwise the tab decides.
        m_header.setVisible(m_tabable == null || m_tabable.isHeaderShown());
        m_decoration.refresh();
        getRootPane().revalidate();
        repaint();
    }

    public void addCloseHandler(Runnable handler) {
        m_closeHandlers.add(handler);
    }

    public boolean isClosed() {
        return m_closed;
    }

    /** Closing takes the window off the window list and runs the close handlers, once. */
    public void dispose() {
        // super.dispose runs on every call, but the work below runs only on the first.
        super.dispose();
        if (!m_closed) {
            m_closed = true;
            ClientApp.getInstance().getWindowManager().getWindowList().remove(this);
            // Handlers run over a copy, so a handler that adds another does not disturb the loop.
            for (Iterator it = new ArrayList(m_closeHandlers).iterator(); it.hasNext();) {
                ((Runnable) it.next()).run();
            }
        }
    }

    protected void processWindowFocusEvent(WindowEvent e) {
        super.processWindowFocusEvent(e);
        if (m_tabable != null) {
            // Any focus event other than a gain, such as a loss, marks the tab inactive.
            m_tabable.setActive(e.getID() == WindowEvent.WINDOW_GAINED_FOCUS);
            m_tabable.onWindowFocusEvent(e);
        }
    }

    protected void processWindowStateEvent(WindowEvent e) {
        super.processWindowStateEvent(e);
        if (m_tabable != null) {
            // Content stays visible unless the new state has the ICONIFIED bit; for example, a
            // maximized window stays visible.
            m_tabable.setContentVisible((e.getNewState() & ICONIFIED) == 0);
        }
    }

    /** The window's title decoration; its controls follow the tab's title. */
    public class Decoration {
        public Decoration getControls() {
            return this;
        }

        public void refresh() {
            if (m_tabable != null) {
                setTitle(m_tabable.getTitle());
            }
        }
    }
}
