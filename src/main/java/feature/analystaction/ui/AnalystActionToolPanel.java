/*
 * A toolbar holding the period selector. It turns the chosen period and region into a query on the
 * data model. Both combos share one action listener. Through the static helpers, that listener and
 * the preferences handler can read and set the suppress flag, publish the selection and reach the
 * period combo. The constructor shows the model's current query before the listeners are attached,
 * and unbind undoes the preferences registration and releases the combo decorators.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionPeriod;
import feature.analystaction.AnalystActionPreferences;
import feature.analystaction.AnalystActionQuery;
import feature.analystaction.AnalystActionRegion;
import feature.analystaction.data.AnalystActionModel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import jclient.ClientApp;

import jtscomponents.ComboDecorator;
import jtscomponents.FlatComboBox;
import jtscomponents.FontProvider;
import jtscomponents.contract.FocusSink;
import jtscomponents.plaf.FocusAware;
import jtscomponents.plaf.ToolbarStyle;

import twslaunch.jutils.PreferencesListener;

public class AnalystActionToolPanel extends JPanel implements FocusAware {
    
    private static final int STRUT_WIDTH = 10;

    /**
     * Not placed in the layout, but its selection is still read into every published query.
     */
    private final FlatComboBox regionCombo = new FlatComboBox(new DefaultComboBoxModel(AnalystActionRegion.values()));

    private final PeriodComboBox periodCombo = new PeriodComboBox();

    private final AnalystActionModel dataModel;

    /**
     * Focus target that receives focus after each published selection, taking it away from the
     * combo.
     */
    private final Component focusComponent = FocusSink.create();
    
    private boolean suppressEvents = false;

    private final ActionListener changeListener = new SelectionActionListener(this);

    /**
     * Decorators for the styled combos; only the period combo is wrapped, and focus activation,
     * release and font changes all go through this array.
     */
    private final ComboDecorator[] components = new ComboDecorator[1];

    private final PreferencesListener preferencesListener = new PreferencesChangeHandler(this);

    public Component getFocusComponent() {
        return focusComponent;
    }

    private AnalystActionPreferences getPeriodSelection() {
        return ClientApp.instance().services().analystActionPreferences();
    }

    public AnalystActionToolPanel(AnalystActionModel dataModel) {
        this.dataModel = dataModel;

        // The blade UI is installed before the decorator wraps the combo; the previous UI is kept
        // for restoreUi.
        periodCombo.useBladeUi();
        components[0] = new ComboDecorator(periodCombo);

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setBackground(ToolbarStyle.background());

        add(focusComponent);
        add(periodCombo);
        add(Box.createHorizontalStrut(STRUT_WIDTH));
        
        // Shown before the listeners are added, so setting the initial items does not publish a
        // query back to the model.
        showSelection(this.dataModel.getQuery());
        addActionListeners();

        getPeriodSelection().addListener(preferencesListener);
    }

    public void onFocus() {
        for (ComboDecorator component : components) {
            component.activate();
        }
    }
    
    public void unbind() {
        suppressEvents = false;
        getPeriodSelection().removeListener(preferencesListener);
        for (ComboDecorator component : components) {
            component.release();
        }
    }

    private void showSelection(AnalystActionQuery selection) {
        periodCombo.setSelectedItem(selection.getPeriod());
        regionCombo.setSelectedItem(selection.getRegion());
    }

    private void addActionListeners() {
        periodCombo.addActionListener(changeListener);
        regionCombo.addActionListener(changeListener);
    }

    private void removeActionListeners() {
        periodCombo.removeActionListener(changeListener);
        regionCombo.removeActionListener(changeListener);
    }

    /**
     * Builds a new query from both current selections; the store flag is passed to the model
     * unchanged, and focus then moves off the combo.
     */
    private void publishSelection(boolean store) {
        AnalystActionPeriod period = (AnalystActionPeriod) periodCombo.getSelectedItem();
        AnalystActionRegion region = (AnalystActionRegion) regionCombo.getSelectedItem();

        AnalystActionQuery search = new AnalystActionQuery(region, period);
        dataModel.setQuery(search, store);
        
        focusComponent.requestFocus();
    }

    /**
     * Listeners are detached while both combos are set, so the two setSelectedItem calls do not
     * each publish; one synthetic event then fires the shared listener once for the combined
     * selection.
     */
    public void setSelection(AnalystActionQuery search) {
        removeActionListeners();
        showSelection(search);
        addActionListeners();
        changeListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_FIRST, ""));
    }

    /**
     * Every decorator gets the shared combo font; changeFont is passed through unchanged.
     */
    public void applyFont(boolean changeFont) {
        Font font = FontProvider.comboFont();
        for (ComboDecorator component : components) {
            component.applyFont(changeFont, font);
        }
    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression.
     */
    static boolean setSuppressEvents(AnalystActionToolPanel owner, boolean suppressEvents) {
        owner.suppressEvents = suppressEvents;
        return suppressEvents;
    }

    static void publishSelectionOf(AnalystActionToolPanel owner, boolean store) {
        owner.publishSelection(store);
    }

    static boolean isSuppressEvents(AnalystActionToolPanel owner) {
        return owner.suppressEvents;
    }

    static PeriodComboBox periodComboOf(AnalystActionToolPanel owner) {
        return owner.periodCombo;
    }

}
