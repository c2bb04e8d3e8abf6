/*
 * Keeps one shared manager with two fixed hotkeys, a map of components and a popup menu that is
 * made on first use. install registers each hotkey on a frame's root pane. A key press then calls
 * run, which binds the hotkey to the current page's order context and only after that fires the
 * hotkey's action, so the action sees that context.
 */
package pelbetec;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import jclient.ClientApp;
import jclient.action.ui2menu.ComponentMenu;
import trader.common.hotkey.Hotkey;

/**
 * The main window's hotkeys and its menu: a hotkey is bound to the focused order context, then
 * run.
 */
public class MainWinHotkeyMgr extends HotkeyMgr {
	/**
	 * Created when the class loads; with the constructor private, it is the only instance.
	 */
	private static final MainWinHotkeyMgr s_instance = new MainWinHotkeyMgr();

	private final HotkeyContextAction m_binder = new HotkeyBinder();
	private final Map<Class, Object> m_components = new HashMap<>();
	/**
	 * The actions are read from their menu items when the manager is built, and the unmodifiable
	 * list throws on any attempt to add or remove a hotkey.
	 */
	private final List<Hotkey> m_hotkeys = Collections.unmodifiableList(Arrays.asList(
			new Hotkey(KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_DOWN_MASK),
					jclient.action.ui2menu.OrderItems.thirdOrderToolItem().getAction()),
			new Hotkey(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK),
					jclient.action.ui2menu.ToolItems.firstToolsItem(false).getAction())));
	/**
	 * Null until the first showMenu call; that call builds the menu and later calls reuse it.
	 */
	private HotkeyMenu m_menu;

	private MainWinHotkeyMgr() { m_components.put(ComponentMenu.class, new ComponentMenu()); }

	public static MainWinHotkeyMgr getInstance() { return s_instance; }

	/** Shows the main menu below the invoker. */
	public static void showMenu(Component invoker) {
		if (s_instance.m_menu == null) s_instance.m_menu = new HotkeyMenu();
		// A y offset equal to the invoker's height puts the menu's top edge at the invoker's
		// bottom edge.
		s_instance.m_menu.show(invoker, 0, invoker.getHeight());
	}

	/**
	 * Returns the live map itself, so callers' changes reach the manager.
	 */
	public Map<Class, Object> getComponents() { return m_components; }

	public List<Hotkey> getHotkeys() { return m_hotkeys; }

	/** Registers the hotkeys on the frame. */
	public void install(JFrame frame) {
		for (final Hotkey hotkey : m_hotkeys) {
			// WHEN_IN_FOCUSED_WINDOW fires the key stroke wherever the focus sits in the frame.
			// The Hotkey object itself is the key that links this input map entry to the action
			// map entry below.
			frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(hotkey.getKeyStroke(), hotkey);
			frame.getRootPane().getActionMap().put(hotkey, new AbstractAction() {
				public void actionPerformed(ActionEvent e) { run(hotkey, e); }
			});
		}
	}

	void run(Hotkey hotkey, ActionEvent e) {
		m_binder.bind(hotkey, ClientApp.getInstance().pages().orderContext());
		// Runs after bind, so the action works on the order context that was just bound.
		hotkey.getAction().actionPerformed(e);
	}
}
