/*
 * Abstract base for hotkey actions that also handle action events; keeps a fixed description plus
 * a target and command name that subclasses read and that stay null until their setters run.
 */
package pelbetec.privatehk;

import java.awt.event.ActionListener;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import twslaunch.jutils.ActionTarget;

public abstract class PrivateHotkeyAction extends HotkeyAction implements ActionListener {
    private final String m_description;

    /**
     * Transient, so it is skipped by serialization and reads back null until set again.
     */
    private transient ActionTarget target;

    private transient String commandName;

	@Override
	public String getDescription() {
		return m_description;
	}
	
    protected ActionTarget getTarget() {
		return target;
	}

	protected String getCommandName() {
		return commandName;
	}

	public void setTarget(ActionTarget target) {
		this.target = target;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public PrivateHotkeyAction(String description) {
		// Superclass gets a null string and financial-data mode; the description is kept here
		// instead.
		super((String)null, ApplicationMode.FINANCIAL_DATA);
		m_description = description;
    }

    public static int counter = 0;
}
