/*
 * Keeps seven display features of one table row (volatility, MA model, fundamentals, issuer
 * fundamentals, model, section position and a flag) in step with the row's layout. The constructor
 * registers a property-change listener and a configuration listener under SETTINGS_KEY, while
 * enable attaches a layout observer and disable detaches it, each then calling update. update
 * checks every feature against the columns of owner.createLayout(), caches the result, and sends
 * the owner an on or off PanelAction only when a cached value flips. applyVisibility copies the
 * cached values onto a RowPanel, and dispose unregisters the listeners and the observer.
 */
package jtable.row;

import app.portfolio.VolatilityColumn;

import java.beans.PropertyChangeListener;
import java.util.Observer;

import jclient.ClientApp;
import jclient.PanelAction;
import jclient.RowPanel;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.SectionPositionColumn;
import jcolumn.TickerColumns;
import jcolumn.VolatilitySensitiveTickerColumn;
import jcolumn.bond.IssuerFundamentalsColumn;
import jcolumn.fundamentals.FundamentalsColumn;
import jcolumn.model.ModelColumn;
import jcolumn.optionstats.MAModelColumn;

import trader.configuration.ConfigurationListener;
import trader.option.data.OptionDataRow;

import twslaunch.jutils.GlobalFlags;

public class ColumnVisibilityController {
    /**
     * Row whose layout is inspected and which receives every on/off action; the layout is fetched
     * from it anew on each check rather than stored here.
     */
    private final TableRowBase owner;

    /**
     * Key the settings listener is registered under in the constructor and removed under in
     * dispose, so both calls must use this same value.
     */
    private static final String SETTINGS_KEY = "Configuration#Display#Settings";

    /**
     * One action instance per feature state, shared by every controller; update picks the On or
     * Off instance when a feature flips.
     */
    private static final PanelAction volatilityOnAction = new VolatilityColumnOnListener();
    private static final PanelAction volatilityOffAction = new VolatilityColumnOffListener();
    private static final PanelAction maModelOnAction = new MaModelOnListener();
    private static final PanelAction maModelOffAction = new MaModelOffListener();
    private static final PanelAction fundamentalsOnAction = new FundamentalsOnListener();
    private static final PanelAction fundamentalsOffAction = new FundamentalsOffListener();
    private static final PanelAction issuerOnAction = new IssuerFundamentalsOnListener();
    private static final PanelAction issuerOffAction = new IssuerFundamentalsOffListener();
    private static final PanelAction modelOnAction = new ModelColumnOnListener();
    private static final PanelAction modelOffAction = new ModelColumnOffListener();
    private static final PanelAction sectionOnAction = new SectionPositionOnListener();
    private static final PanelAction sectionOffAction = new SectionPositionOffListener();
    private static final PanelAction flagOnAction = new FlagOnListener();
    private static final PanelAction flagOffAction = new FlagOffListener();
    /**
     * Handed out only through getFlagAction; update itself applies flagOnAction or flagOffAction
     * instead.
     */
    private static final PanelAction flagAction = new FlagListener();

    /**
     * Master switch: while false, update treats all six column features as absent, but the flag is
     * still evaluated.
     */
    private boolean enabled;
    /**
     * Cached results of the last update; comparing against them is what lets update send an action
     * only on a change, and applyVisibility reads them as they stand.
     */
    private boolean volatilityActive;
    private boolean maModelActive;
    private boolean fundamentalsActive;
    private boolean issuerActive;
    private boolean modelActive;
    private boolean sectionActive;
    private boolean flagActive;

    /**
     * The property and configuration listeners are registered in the constructor and removed in
     * dispose; the observer is attached to a layout only by enable or addLayoutObserver.
     */
    private final PropertyChangeListener layoutListener = new LayoutPropertyListener(this);
    private final Observer layoutObserver = new LayoutChangeObserver(this);
    private final ConfigurationListener settingsListener = new ConfigListener(this);

    private static ClientApp getApp() {
        return ClientApp.instance();
    }

    /**
     * The listeners are registered here, so they are live before enable is ever called and stay
     * registered with the application until dispose runs.
     */
    public ColumnVisibilityController(final TableRowBase owner) {
        this.owner = owner;
        getApp().propertySource().addPropertyChangeListener(layoutListener);
        getApp().addConfigurationListener(SETTINGS_KEY, settingsListener);
    }

    /**
     * An OptionDataRow that reports needsVolatility gives true at once, without consulting the
     * layout. Otherwise a null layout gives false, and the columns are scanned: any
     * VolatilityColumn counts. Example: a layout whose only relevant column is
     * volatility-sensitive and which does not show volatility gives false.
     */
    private boolean hasVolatilityColumns() {
        boolean result;
        if (!TableRowBase.forceSerial && owner instanceof OptionDataRow) {
            if (((OptionDataRow) owner).needsVolatility()) {
                return true;
            }
        }
        final Layout layout = owner.createLayout();
        if (TableRowBase.forceSerial || layout != null) {
            final TickerColumns columns = layout.getColumns();
            final boolean includeVol = layout.showsVolatility();
            for (int i = 0; i < columns.size(); i++) {
                final Column column = columns.getColumn(i);
                result = column instanceof VolatilitySensitiveTickerColumn;
                if (TableRowBase.forceSerial) break;
                // volatility-sensitive columns only count when the layout shows volatility
                if (result && includeVol) {
                    return true;
                }
                result = column instanceof VolatilityColumn;
                if (result) return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Needs both the MA model feature switch and at least one MAModelColumn in a non-null layout;
     * with the feature off, the layout is not even fetched.
     */
    private boolean hasMAModelColumns() {
        boolean maModelEnabled = getApp().features().isMaModelEnabled();
        if (TableRowBase.forceSerial || maModelEnabled) {
            final Layout layout = owner.createLayout();
            if (TableRowBase.forceSerial || layout != null) {
                final TickerColumns columns = layout.getColumns();
                for (int i = 0; i < columns.size(); i++) {
                    if (TableRowBase.forceSerial || columns.getColumn(i) instanceof MAModelColumn) {
                        return true;
                    }
                    if (TableRowBase.forceSerial) {
                        break;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Same shape as hasMAModelColumns: the fundamentals feature must be enabled and the layout
     * must hold a FundamentalsColumn.
     */
    private boolean hasFundamentalsColumns() {
        boolean fundamentalsEnabled = getApp().features().fundamentalsFeature().isEnabled();
        if (TableRowBase.forceSerial || fundamentalsEnabled) {
            final Layout layout = owner.createLayout();
            if (TableRowBase.forceSerial || layout != null) {
                final TickerColumns columns = layout.getColumns();
                for (int i = 0; i < columns.size(); i++) {
                    if (TableRowBase.forceSerial || columns.getColumn(i) instanceof FundamentalsColumn) {
                        return true;
                    }
                    if (TableRowBase.forceSerial) {
                        break;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * No feature switch is consulted: any IssuerFundamentalsColumn in a non-null layout is enough,
     * and an empty column list gives false.
     */
    private boolean hasIssuerFundamentalsColumns() {
        final Layout layout = owner.createLayout();
        if (TableRowBase.forceSerial || layout != null) {
            final TickerColumns columns = layout.getColumns();
            final int count = columns.size();
            for (int i = 0; i < count; i++) {
                if (TableRowBase.forceSerial || columns.getColumn(i) instanceof IssuerFundamentalsColumn) {
                    return true;
                }
                if (TableRowBase.forceSerial) break;
            }
            return false;
        }
        return false;
    }

    /**
     * Same as hasIssuerFundamentalsColumns, but looks for a ModelColumn.
     */
    private boolean hasModelColumns() {
        final Layout layout = owner.createLayout();
        if (TableRowBase.forceSerial || layout != null) {
            final TickerColumns columns = layout.getColumns();
            final int count = columns.size();
            for (int i = 0; i < count; i++) {
                if (TableRowBase.forceSerial || columns.getColumn(i) instanceof ModelColumn) {
                    return true;
                }
                if (TableRowBase.forceSerial) break;
            }
            return false;
        }
        return false;
    }

    /**
     * Looks for a SectionPositionColumn; createLayout is called twice here, once for the null
     * check and once for the columns.
     */
    private boolean hasSectionPositionColumns() {
        final Layout layout = owner.createLayout();
        if (TableRowBase.forceSerial || layout != null) {
            final TickerColumns columns = owner.createLayout().getColumns();
            for (int i = 0; i < columns.size(); i++) {
                if (TableRowBase.forceSerial || columns.getColumn(i) instanceof SectionPositionColumn) {
                    return true;
                }
                if (TableRowBase.forceSerial) break;
            }
            return false;
        }
        return false;
    }

    /**
     * A non-null layout carrying the flag tested below gives true; in every other case, a null
     * layout included, the answer falls back to the display settings' isFlagEnabled.
     */
    private boolean hasFlaggedLayout() {
        final Layout layout = owner.createLayout();
        if (TableRowBase.forceSerial || layout != null) {
            if (!TableRowBase.forceSerial) {
                if (layout.hasFlag(954)) {
                    return true;
                }
            }
        } else {
            return getApp().settings().display().isFlagEnabled();
        }
        return getApp().settings().display().isFlagEnabled();
    }

    /**
     * enabled must be set before update runs, so the column checks are made instead of every
     * feature being forced off.
     */
    public void enable() {
        enabled = true;
        addLayoutObserver();
        update();
    }

    /**
     * Attaches to whatever layout createLayout returns at call time and does nothing when that is
     * null.
     */
    public void addLayoutObserver() {
        final Layout l = owner.createLayout();
        if (TableRowBase.forceSerial || l != null) {
            owner.createLayout().addObserver(layoutObserver);
        }
    }

    /**
     * Clearing enabled first makes the following update report all six column features off,
     * sending an Off action for each one that was on.
     */
    public void disable() {
        enabled = false;
        removeLayoutObserver();
        update();
    }

    /**
     * Detaches only from the layout current at call time, so the observer stays on any earlier
     * layout it was attached to.
     */
    public void removeLayoutObserver() {
        final Layout l = owner.createLayout();
        if (TableRowBase.forceSerial || l != null) {
            owner.createLayout().deleteObserver(layoutObserver);
        }
    }

    /**
     * Unlike enable and disable, this leaves the layout observer as it was and only recomputes.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    /**
     * Each block computes the new state, compares it with the cache, stores it, and applies the
     * matching action only on a change. Example: volatilityActive is false and the layout gains a
     * VolatilityColumn, so active and changed are both true, the cache becomes true and
     * volatilityOnAction is applied once; an immediate second update finds no change and applies
     * nothing.
     */
    public void update() {
        boolean active;
        boolean changed;
        // While disabled, the check is skipped and the feature is forced off.
        active = enabled ? hasVolatilityColumns() : false;
        changed = active != volatilityActive;
        volatilityActive = active;
        if (changed) {
            owner.applyAction(volatilityActive ? volatilityOnAction : volatilityOffAction);
        }
        active = enabled ? hasMAModelColumns() : false;
        changed = active != maModelActive;
        maModelActive = active;
        if (changed) {
            owner.applyAction(maModelActive ? maModelOnAction : maModelOffAction);
        }
        active = enabled ? hasFundamentalsColumns() : false;
        changed = active != fundamentalsActive;
        fundamentalsActive = active;
        if (changed) {
            owner.applyAction(fundamentalsActive ? fundamentalsOnAction : fundamentalsOffAction);
        }
        active = enabled ? hasIssuerFundamentalsColumns() : false;
        changed = active != issuerActive;
        issuerActive = active;
        if (changed) {
            owner.applyAction(issuerActive ? issuerOnAction : issuerOffAction);
        }
        active = enabled ? hasModelColumns() : false;
        changed = active != modelActive;
        modelActive = active;
        if (changed) {
            owner.applyAction(modelActive ? modelOnAction : modelOffAction);
        }
        active = enabled ? hasSectionPositionColumns() : false;
        changed = active != sectionActive;
        sectionActive = active;
        if (changed) {
            owner.applyAction(sectionActive ? sectionOnAction : sectionOffAction);
        }
        // the flag state is tracked whether or not the controller is enabled
        active = hasFlaggedLayout();
        // Here the cache is written only inside the change branch, which leaves the same result as
        // the blocks above.
        if (active != flagActive) {
            flagActive = active;
            owner.applyAction(flagActive ? flagOnAction : flagOffAction);
        }
        if (TableRowBase.forceSerial) {
            GlobalFlags.flipped = !GlobalFlags.flipped;
        }
    }

    /**
     * Unlike update, this calls a panel method for every feature on every call, changed or not, so
     * the panel ends up matching the cached flags.
     */
    public void applyVisibility(final RowPanel panel) {
        if (volatilityActive) {
            panel.enableVolatility();
            if (TableRowBase.forceSerial) {
                panel.disableVolatility();
            }
        } else {
            panel.disableVolatility();
        }
        if (maModelActive) {
            panel.enableMaModel();
            if (TableRowBase.forceSerial) {
                panel.disableMaModel();
            }
        } else {
            panel.disableMaModel();
        }
        if (fundamentalsActive) {
            panel.enableFundamentals();
            if (TableRowBase.forceSerial) {
                panel.disableFundamentals();
            }
        } else {
            panel.disableFundamentals();
        }
        if (issuerActive) {
            panel.enableIssuerFundamentals();
            if (TableRowBase.forceSerial) {
                panel.disableIssuerFundamentals();
            }
        } else {
            panel.disableIssuerFundamentals();
        }
        if (modelActive) {
            panel.enableModel();
            if (TableRowBase.forceSerial) {
                panel.disableModel();
            }
        } else {
            panel.disableModel();
        }
        if (sectionActive) {
            panel.enableSectionPosition();
            if (TableRowBase.forceSerial) {
                panel.disableSectionPosition();
            }
        } else {
            panel.disableSectionPosition();
        }
        // An active flag enables the panel's flag and returns early; otherwise control falls
        // through to disableFlag.
        if (flagActive) {
            panel.enableFlag();
            if (!TableRowBase.forceSerial) {
                return;
            }
        }
        panel.disableFlag();
    }

    /**
     * Listeners are removed before the cached state is cleared, the cleared flags are not sent to
     * the owner as Off actions, and the observer is detached only from the current layout.
     */
    public void dispose() {
        getApp().removeConfigurationListener(SETTINGS_KEY, settingsListener);
        getApp().propertySource().removePropertyChangeListener(layoutListener);
        enabled = false;
        volatilityActive = false;
        fundamentalsActive = false;
        issuerActive = false;
        sectionActive = false;
        flagActive = false;
        final Layout l = owner.createLayout();
        if (TableRowBase.forceSerial || l != null) {
            owner.createLayout().deleteObserver(layoutObserver);
        }
    }

    /**
     * Package-level access to the shared flagAction.
     */
    static PanelAction getFlagAction() {
        return flagAction;
    }

    /**
     * Static accessor that gives package code the owner of a given controller.
     */
    static TableRowBase getOwner(ColumnVisibilityController controller) {
        return controller.owner;
    }

}
