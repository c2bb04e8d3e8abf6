/*
 * Nine shared actions, one for each fundamentals view title. When run, each reports its own title
 * through ViewItems.notInProgram. The constructor is private, so these constants are the only
 * instances.
 */
package pelbetec;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Opens a fundamentals view; fundamentals are not part of this program. */
class IbisBOpenFundamentalsAction extends AbstractAction {
	/**
	 * Shared instances: enabling or disabling one constant changes every menu item built on it.
	 */
	static final IbisBOpenFundamentalsAction FIRST_VIEW = new IbisBOpenFundamentalsAction("Overview");
	static final IbisBOpenFundamentalsAction SECOND_VIEW = new IbisBOpenFundamentalsAction("Financials");
	static final IbisBOpenFundamentalsAction THIRD_VIEW = new IbisBOpenFundamentalsAction("Ratios");
	static final IbisBOpenFundamentalsAction FOURTH_VIEW = new IbisBOpenFundamentalsAction("Estimates");
	static final IbisBOpenFundamentalsAction FIFTH_VIEW = new IbisBOpenFundamentalsAction("Ownership");
	static final IbisBOpenFundamentalsAction SIXTH_VIEW = new IbisBOpenFundamentalsAction("Analyst Ratings");
	static final IbisBOpenFundamentalsAction SEVENTH_VIEW = new IbisBOpenFundamentalsAction("Events");
	static final IbisBOpenFundamentalsAction EIGHTH_VIEW = new IbisBOpenFundamentalsAction("Competitors");
	static final IbisBOpenFundamentalsAction NINTH_VIEW = new IbisBOpenFundamentalsAction("Key Data");

	private IbisBOpenFundamentalsAction(String title) { super(title); }

	/**
	 * NAME holds the title given to the AbstractAction constructor, so the cast to String holds.
	 */
	String getTitle() { return (String) getValue(NAME); }

	/**
	 * THIRD_VIEW, for example, reports "Fundamentals: Ratios".
	 */
	public void actionPerformed(ActionEvent e) { jclient.action.ui2menu.ViewItems.notInProgram("Fundamentals: " + getTitle()); }
}
