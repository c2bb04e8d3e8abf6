/*
 * Holds positions in a concurrent map keyed by conId and account, beside a second map with the
 * last quantity recorded for each key. Each add, modify, remove or reset is classified by
 * comparing the old and new quantity and is sent to the change listeners in the dispatcher.
 * Incoming batches for a known account set up a loading mode on the target portfolio and request
 * data per position; the answers are meant to end in onPositionChanged, which replaces the stored
 * position and counts the batch down. Batches for other accounts are requested and collected, then
 * handed to account listeners once every answer is in. Sub-portfolios keyed by account add their
 * own positions to getAllPositions, snapshots and per-conId listener notifications. The account
 * spec must be set through setAccountSpec before batches arrive, because the account checks
 * dereference it.
 */
package app.portfolio;

import jaccount.PortfolioType;
import jaccount.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.ChangeListener;

import jclient.IObservedEcClient$ClientType;
import jclient.ClientSource;
import jclient.Order;
import jclient.ObservedClient;
import jclient.ClientApp;

import jutils.NumberUtils;

import portfolio.PortfolioChangeEvent$EventType;

import riskenv.portfolio.PortfolioIf;

/**
 * This class represents a collection of positions indexed by conId and account.
 * It also maintains a list of listeners.
 */
public class Portfolio implements ObservedClient, ClientSource, PortfolioIf, portfolios.var.PortfolioProvider {
    /**
     * MODE_NORMAL marks a batch still loading; MODE_ALT marks no pending batch, and only in
     * MODE_ALT does onPositionChanged notify the client registry.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ALT = 1;

    /** Default portfolio name. */
    public static final String DEFAULT_NAME = "My Portfolio";

    protected static final int ZERO_INDEX = 0;
    /**
     * Sentinel for a missing side of a change: no earlier quantity on add, no new quantity on
     * remove. classifyChange maps it to zero.
     */
    protected static final int UNSET_VALUE = Integer.MIN_VALUE;
    /**
     * Orders snapshot deliveries; see comparePositions for the ordering rule.
     */
    private static final Comparator POSITION_ORDER = new PositionComparator();

    private final PortfolioType type;
    /**
     * Keys are PositionKey values built from a position's conId and account, so one conId can
     * appear once per account.
     */
    private final Map positions = new ConcurrentHashMap();
    /**
     * Recorded quantity per key, written on add and modify and dropped on remove and clear.
     * Callers often change a stored Position in place before calling modifyPosition, so this map,
     * not the object, supplies the old quantity for classification.
     */
    private final Map positionValues = new ConcurrentHashMap();
    /**
     * Account listeners, used for batches of accounts this portfolio does not recognise.
     */
    private final Set listeners = new jutils.ListenerSet();

    /**
     * Holds the ChangeListeners that fireEvent iterates over.
     */
    private final ListenerHub dispatcher = new ListenerHub(null);

    // Positions still expected from the last batch; when it drops to zero the mode returns to MODE_ALT.
    private int openCount;

    private int mode = MODE_ALT;

    /**
     * Written only through the static setAccountSpec; getPosition takes its account key from here,
     * and a null spec means a null account.
     */
    private AccountSpec accountSpec;

    /**
     * Sub-portfolios, keyed by account code.
     */
    private final Map subPortfolios = new HashMap();

    private final jaccount.PortfolioAccess view = new PortfolioView(this);

    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    public PortfolioType getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public int getPositionCount() {
        return positions.size();
    }

    public jaccount.PortfolioAccess getView() {
        return view;
    }

    public IObservedEcClient$ClientType getClientType() {
        return IObservedEcClient$ClientType.PORTFOLIO;
    }

    ListenerHub getDispatcher() {
        return dispatcher;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void addPortfolioListener(ChangeListener listener) {
        dispatcher.addListener(listener);
    }

    public void removePortfolioListener(ChangeListener listener) {
        dispatcher.removeListener(listener);
    }

    public void addUpdateListener(UpdateListener updateListener) {
        dispatcher.addUpdateListener(updateListener);
    }

    public boolean hasPosition(int conId, String account) {
        // The lookup result is null when no entry exists for that conId and account, and is passed
        // to Position.isHeld as it is.
        return Position.isHeld(getPositionForAccount(conId, account));
    }

    public double getPositionValue(int conId, String account) {
        final Position position = getPositionForAccount(conId, account);
        // Returns 0 when no entry exists for that conId and account.
        return position == null ? 0 : position.getQuantity();
    }

    protected ClientApp getContext() {
        return ClientApp.getInstance();
    }

    public Portfolio(PortfolioType type) {
        this.type = type;
    }

    public Integer[] getConIdArray() {
        final Set conIds = getConIdSet();
        // Built from getConIdSet, so a conId held in several accounts appears once.
        return (Integer[]) conIds.toArray(new Integer[conIds.size()]);
    }

    public Set getConIdSet() {
        // Only this portfolio's own keys are scanned; sub-portfolios are not included.
        final Set conIds = new HashSet();
        for (Iterator iterator = positions.keySet().iterator(); iterator.hasNext();) {
            final PositionKey key = (PositionKey) iterator.next();
            conIds.add(Integer.valueOf(PositionKey.getConIdOf(key)));
        }
        return conIds;
    }

    /**
     * @return a set of the conids of the open positions (for which the position isn't zero)
     */
    public Set getOpenConIds() {
        final Set conIds = new HashSet();
        // Only this portfolio's own non-zero positions are scanned.
        for (Iterator iterator = getOpenPositionIterator(); iterator.hasNext();) {
            final Position position = (Position) iterator.next();
            conIds.add(Integer.valueOf(position.getConId()));
        }
        return conIds;
    }

    public Iterator getAllPositionIterator() {
        return getAllPositions().iterator();
    }

    /**
     * This method returns all the positions, including both this portfolio's own and its subportfolios' ones as well.
     * @return all positions the portfolio has
     */
    public List getAllPositions() {
        // Goes one level down only: each sub-portfolio's own map is read directly, not its
        // getAllPositions. The list is new on each call, so callers may sort it, but the Position
        // objects are shared.
        final List ret = new ArrayList(positions.values());
        for (Iterator iterator = subPortfolios.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            Portfolio subPortfolio = (Portfolio)entry.getValue();
            ret.addAll(subPortfolio.positions.values());
        }
        return ret;
    }

    /**
     * This method returns only this portfolio's own positions.
     * @return the positions the portfolio has
     */
    public List getOwnPositions() {
        return new ArrayList(positions.values());
    }

    public List getPositionsForConId(int conId) {
        final List ret = new ArrayList();
        // Linear scan over this portfolio's own entries, collecting the conId's position in every
        // account.
        for (Iterator iterator = positions.values().iterator(); iterator.hasNext();) {
            final Position position = (Position) iterator.next();
            if (position.getConId() == conId) {
                ret.add(position);
            }
        }
        return ret;
    }

    /**
     * This method returns the positions of this portfolio whose size is not zero.
     * @return an iterator of non-zero positions
     */
    public Iterator getOpenPositionIterator() {
        // Filters into a new list, so the returned iterator is unaffected by later map changes.
        final List nonZeroPositions = new ArrayList(positions.size());
        for (Iterator iterator = positions.entrySet().iterator(); iterator.hasNext();) {
            final Position position = (Position) ((Map.Entry) iterator.next()).getValue();
            if (!position.isZeroSize()) {
                nonZeroPositions.add(position);
            }
        }
        return nonZeroPositions.iterator();
    }

    public boolean hasActivePosition() {
        // Stops at the first position that is valid and not closed.
        for (Iterator iterator = positions.values().iterator(); iterator.hasNext();) {
            Position position = (Position) iterator.next();
            if (position.isValid() && !position.isClosed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates the position amount to a given value, creating the position if it does not exist yet,
     * and fires the corresponding events.
     * @param conId is the instrument the position of which is concerned
     * @param posQty is the new value of the position amount
     */
    public void updatePosition(int conId, double posQty) {
        // Looks up under this portfolio's own account key, so positions of other accounts are not
        // matched.
        Position position = getPosition(conId);
        // A new position goes through addPosition, which classifies it from an unset old value. A
        // quantity of 0 therefore yields s_NOT_ADDED rather than s_ADD.
        if (position == null) {
            position = new Position(conId, 0.0D);
            position.setQuantity(posQty);
            addPosition(position);
            return;
        }
        position.setQuantity(posQty);
        // Permanent positions stay open at zero quantity; others are marked closed first, and the
        // event still fires.
        if (!position.isPermanent() && Position.isZero(posQty)) {
            position.markClosed();
        }
        // Passes no old value, so the recorded quantity is used. For example, a recorded 10
        // updated to 0 gives s_REMOVE.
        modifyPosition(position);
    }

    /**
     * This method sets the details of the given position on all positions stored for the same conId.
     * @param toSet is the position whose details are copied to the corresponding entries of the portfolio
     */
    private void propagatePosition(Position toSet) {
        for (Iterator iterator = positions.values().iterator(); iterator.hasNext();) {
            Position ownPosition = (Position) iterator.next();
            if (ownPosition.getConId() == toSet.getConId()) {
                ownPosition.setDetails(toSet.getDetails());
            }
        }
    }

    /**
     * This method replaces the position in the portfolio with the given one, or adds it if it is not present.
     * It also propagates the details of the new position to all the entries with the same conId.
     * @param newPosition is the new position to write to the portfolio (while removing the old version).
     * @return the previous size of the stored position, or 0 if it was not present
     */
    public double replacePosition(Position newPosition) {
        // Runs before the lookup so every account's entry for the conId, the stored counterpart
        // included, receives the new details.
        propagatePosition(newPosition);
        Position position = findPosition(newPosition);
        if (position == null) {
            addPosition(newPosition);
            return 0.0D;
        }
        // The old quantity must be read before copyFrom overwrites it.
        double value = position.getQuantity();
        position.copyFrom(newPosition);
        // Hands the old quantity to modifyPositionInternal. For example, stored 100 replaced by 0
        // classifies as s_REMOVE. If the normalized old value is 0, the recorded quantity is used
        // instead.
        modifyPositionInternal(position, Position.normalize(value));
        return value;
    }

    /**
     * This method adds a position to the portfolio.
     * @param posToAdd is the position to add. If a position with the same conid and account already exists,
     * a warning is logged and nothing is added.
     */
    public void addPosition(Position posToAdd) {
        // Public adds always carry mode 0 in the event.
        addPositionInternal(posToAdd, 0);
    }

    private void addPositionInternal(Position posToAdd, int positionMode) {
        final PositionKey key = new PositionKey(posToAdd);
        // A duplicate key only logs a warning: neither map changes and no event fires.
        if (positions.containsKey(key)) {
            NumberUtils.warning("Position with conid: " + posToAdd.getConId() + " already exists");
            return;
        }
        positions.put(key, posToAdd);
        // Records the starting quantity, used later as the old value on modify or remove.
        positionValues.put(key, Double.valueOf(posToAdd.getQuantity()));
        // The base classifyChange never returns s_UNKNOWN, so the event fires here and at the
        // other s_UNKNOWN checks. A quantity of 50 gives s_ADD, and 0 gives s_NOT_ADDED.
        final PortfolioChangeEvent$EventType change = classifyChange(UNSET_VALUE, posToAdd.getQuantity());
        if (change != PortfolioChangeEvent$EventType.s_UNKNOWN) {
            fireEvent(new portfolio.PositionChangeEvent(this, change, posToAdd, positionMode));
        }
    }

    public void removePosition(Position posToRemove) {
        final Position oldPosition = findPosition(posToRemove);
        // Identity check: the caller must pass the stored instance itself, not an equal copy. Both
        // checks throw before any map is touched.
        if (oldPosition != posToRemove) {
            throw new IllegalArgumentException("position " + posToRemove + " is not in portfolio when being removed");
        }
        if (!oldPosition.isZeroSize()) {
            throw new IllegalArgumentException("Position: " + posToRemove + " is NOT zero size when being removed");
        }
        final PositionKey key = new PositionKey(posToRemove);
        positions.remove(key);
        // Unboxes directly; the entry exists for every stored key because addPositionInternal
        // writes both maps together.
        final double oldValue = ((Double) positionValues.remove(key)).doubleValue();
        // Removal compares against zero: a recorded 25 gives s_REMOVE, a recorded 0 gives
        // s_NOT_ADDED.
        final PortfolioChangeEvent$EventType change = classifyChange(oldValue, UNSET_VALUE);
        if (change != PortfolioChangeEvent$EventType.s_UNKNOWN) {
            fireChange(change, posToRemove);
        }
    }

    /**
     * This method stores the new size of a position that is already in the portfolio
     * and fires the corresponding event.
     * @param modPosition is the modified version of the position to update the portfolio with.
     */
    public void modifyPosition(Position modPosition) {
        modifyPositionInternal(modPosition, 0.0D);
    }

    private void modifyPositionInternal(Position position, double oldValue) {
        final Position oldPosition = findPosition(position);
        // Must be the stored instance, since callers change it in place and the new quantity is
        // read from it.
        if (oldPosition != position) {
            throw new IllegalArgumentException("position " + position + " is not in portfolio when being modified");
        }
        final PositionKey key = new PositionKey(position);
        // An old value of exactly 0 means none was supplied, and the recorded quantity is used. A
        // real old quantity of 0 therefore also falls back to the map.
        double oldPosVal = oldValue != 0.0D ? oldValue : ((Double) positionValues.get(key)).doubleValue();
        final double changedValue = position.getQuantity();
        positionValues.put(key, Double.valueOf(changedValue));
        final PortfolioChangeEvent$EventType change = classifyChange(oldPosVal, changedValue);
        if (change != PortfolioChangeEvent$EventType.s_UNKNOWN) {
            // The event carries the old quantity as its fourth argument.
            fireEvent(new portfolio.PositionChangeEvent(this, change, position, oldPosVal));
        }
    }

    /**
     * This method classifies the given parameter combination as an event type.
     * @param oldPosition is the previous size of the position
     * @param newPosition is the new size of the position
     * @return the classified type of the values
     */
    protected PortfolioChangeEvent$EventType classifyChange(double oldPosition, double newPosition) {
        PortfolioChangeEvent$EventType eventType = PortfolioChangeEvent$EventType.s_UNKNOWN;
        // Unset sides count as 0. Zero to non-zero is s_ADD, non-zero to non-zero is s_MODIFY,
        // non-zero to zero is s_REMOVE, and zero to zero is s_NOT_ADDED. Zero is judged by
        // Position.isZero, not by ==.
        if (oldPosition == UNSET_VALUE) {
            oldPosition = 0.0D;
        }
        if (newPosition == UNSET_VALUE) {
            newPosition = 0.0D;
        }
        boolean oldIsZero = Position.isZero(oldPosition);
        boolean newIsZero = Position.isZero(newPosition);
        if (oldIsZero && !newIsZero) {
            eventType = PortfolioChangeEvent$EventType.s_ADD;
        } else if (!oldIsZero && !newIsZero) {
            eventType = PortfolioChangeEvent$EventType.s_MODIFY;
        } else if (!oldIsZero && newIsZero) {
            eventType = PortfolioChangeEvent$EventType.s_REMOVE;
        } else {
            eventType = PortfolioChangeEvent$EventType.s_NOT_ADDED;
        }
        return eventType;
    }

    /**
     * This method takes a position and returns the stored counterpart of it.
     * @return Position the retrieved position, based on the posToFind's conid and account
     */
    private Position findPosition(Position posToFind) {
        final PositionKey key = new PositionKey(posToFind);
        return (Position) positions.get(key);
    }

    public Position getPosition(int conId) {
        // With no account spec, the key uses a null account.
        String account = accountSpec == null ? null : accountSpec.getAccountKey();
        final PositionKey key = new PositionKey(conId, account);
        return (Position) positions.get(key);
    }

    public Position getPositionForAccount(int conId, String account) {
        final PositionKey key = new PositionKey(conId, account);
        return (Position) positions.get(key);
    }

    public boolean hasPosition(int conId) {
        return Position.isHeld(getPosition(conId));
    }

    public double getPositionAmount(int conId) {
        final Position position = getPosition(conId);
        return position == null ? 0.0D : position.getQuantity();
    }

    public Iterator getActivePositions() {
        // Includes one level of sub-portfolio positions through getAllPositionIterator.
        final List activePositions = new ArrayList(256);
        for (Iterator iterator = getAllPositionIterator(); iterator.hasNext();) {
            final Position position = (Position) iterator.next();
            if (position.isActive()) {
                activePositions.add(position);
            }
        }
        return activePositions.iterator();
    }

    /**
     * This method zeroes every position, fires the corresponding events,
     * clears the portfolio and finally fires a reset event.
     */
    public void refreshPositions() {
        // Only this portfolio's own entries are zeroed and cleared; sub-portfolios are left as
        // they are.
        for (Iterator iterator = positions.values().iterator(); iterator.hasNext();) {
            final Position position = (Position) iterator.next();
            // The recorded value is read before zeroOut, so a recorded 20 yields s_REMOVE and a
            // recorded 0 yields s_NOT_ADDED. These events carry the flag true.
            final double oldValue = ((Double) positionValues.get(new PositionKey(position))).doubleValue();
            position.zeroOut();
            final PortfolioChangeEvent$EventType changeType = classifyChange(oldValue, UNSET_VALUE);
            if (changeType != PortfolioChangeEvent$EventType.s_UNKNOWN) {
                fireChangeWithFlag(changeType, position, true);
            }
        }
        // The maps are cleared after the loop, not during it. The reset event then tells listeners
        // the portfolio is empty, using Position.EMPTY as a placeholder.
        clearPositions();
        fireChange(PortfolioChangeEvent$EventType.s_RESET, Position.EMPTY);
    }

    /**
     * This method cleans the maps holding portfolio data.
     */
    public void clearPositions() {
        // Leaves sub-portfolios untouched.
        positions.clear();
        positionValues.clear();
    }

    public void addSnapshotListener(ChangeListener listener) {
        // A null filter delivers every position.
        sendSnapshot(listener, null);
    }

    public void sendSnapshot(ChangeListener listener, PositionFilter filter) {
        // Only the given listener is called. Every position, including those of sub-portfolios,
        // arrives as s_ADD in POSITION_ORDER, filtered by category when a filter is given.
        final List allPositions = getAllPositions();
        Collections.sort(allPositions, POSITION_ORDER);
        for (Iterator iterator = allPositions.iterator(); iterator.hasNext();) {
            final Position position = (Position) iterator.next();
            if (filter == null || filter.accept(position.getCategory())) {
                listener.stateChanged(new portfolio.PositionChangeEvent(this, PortfolioChangeEvent$EventType.s_ADD, position));
            }
        }
    }

    public double getPositionMarketPrice(int conId) {
        Position position = getPosition(conId);
        // Double.MAX_VALUE stands for no position; onPositionChanged also reads it as a missing
        // price.
        return position == null ? Double.MAX_VALUE : position.getMarketPrice();
    }

    public String getName() {
        return DEFAULT_NAME;
    }

    public boolean isReal() {
        return true;
    }

    public boolean isAccountSpecific() {
        return false;
    }

    @Override
    public String toString() {
        return getName();
    }

    public void saveTo(twslaunch.jutils.XmlWriter xmlWriter) {
        // Writes only this portfolio's own positions map.
        twslaunch.jutils.XmlSupport.writeMap(positions, "Portfolio", xmlWriter);
    }

    public void updateFromBatch(jfix.PositionBatch batch) {
        // A non-empty batch whose first account is not recognised goes to the account-listener
        // path. Empty batches and recognised accounts continue below.
        if (batch.size() > 0 && !isForAccount(batch)) {
            addPositionsBatch(batch);
            return;
        }
        // An empty batch has no account, so getSubPortfolio(null) normally returns this portfolio.
        final Portfolio target = getSubPortfolio(batch.size() > 0 ? batch.get(0).getAccountName() : null);
        target.openCount = batch.size();
        // For example, a batch of 3 for a sub-account sets its openCount to 3 and its mode to
        // NORMAL. The third answer brings the count to 0 and the mode back to ALT. An empty batch
        // leaves the mode at ALT.
        target.mode = batch.size() <= 0 ? MODE_ALT : MODE_NORMAL;
        // The batch-start event goes to this portfolio's listeners even when a sub-portfolio is
        // the target.
        fireEvent(new portfolio.BatchStartEvent(this, batch.size()));
        for (int i = 0; i < batch.size(); i++) {
            // Runs on the target, so the callbacks are bound to the portfolio that counts the
            // batch down.
            target.addToAccounts(batch.get(i));
        }
    }

    /*
     * Checks whether the batch belongs to the account of this portfolio, to the current account
     * or to one of the subportfolios.
     */
    private boolean isForAccount(jfix.PositionBatch batch) {
        // Only the first position's account is checked, and the caller guarantees the batch is
        // non-empty.
        final String account = batch.get(0).getAccountName();
        // Tried in order: the own account by exact equality, the current account through
        // NumberUtils.matches when it is defined, then a sub-portfolio key.
        if (NumberUtils.areEqual(account, accountSpec.getAccountId())) {
            return true;
        }
        final AccountSpec currentSpec = getContext().getAccountManager().getCurrentAccountSpec();
        if (!AccountSpec.isUndefined(currentSpec) && NumberUtils.matches(account, currentSpec.getAccountId())) {
            return true;
        }
        return subPortfolios.containsKey(account);
    }

    private Portfolio getSubPortfolio(String account) {
        Portfolio ret = NumberUtils.areEqual(account, this.accountSpec.getAccountId()) ? this : (Portfolio) subPortfolios.get(account);
        // An unknown account falls back to this portfolio.
        return ret == null ? this : ret;
    }

    private void addToAccounts(Position pos) {
        final trader.cm.AccountManager accounts = getContext().getAccountManager();
        final String account = pos.getAccountSpec().getAccountId();
        // Also adds the position to the account manager's primary and current lists when the
        // account matches, possibly both.
        if (NumberUtils.matches(accounts.getPrimaryAccount(), account)) {
            accounts.getPrimaryPositions().add(pos);
        }
        if (NumberUtils.matches(accounts.getCurrentAccountSpec().getAccountId(), account)) {
            accounts.getCurrentPositions().add(pos);
        }
        // The data answer is routed through PositionUpdateCallback, built with this portfolio and
        // the position.
        requestPositionUpdate(pos, new PositionUpdateCallback(this, pos));
    }

    public void requestPositionUpdate(Position pos, trader.common.data.DataCallback callback) {
        final String account = pos.getAccountCode();
        // Positions with an account code are requested per account; the others by contract.
        if (account != null) {
            getContext().getDataManager().requestByAccount(pos.getConId(), account, "Portfolio Position Update", callback);
            return;
        }
        getContext().getDataManager().requestByContract(pos.getConId(), pos.getContract(), callback);
    }

    private void onPositionChanged(Position position) {
        // Decrements before testing, so only the last answer of a batch switches the mode. Answers
        // outside a batch push the count below zero without changing the mode.
        if (--this.openCount == 0) {
            mode = MODE_ALT;
        }
        // Stores the answer and gets the previous quantity, or 0 if the position is new.
        double oldQty = replacePosition(position);
        if (getContext().isRecordingEnabled()) {
            PositionTracker.getInstance().add(position);
        }
        // Market data is subscribed only when the quantity changed to a non-zero value and the app
        // is not suspended.
        if (!position.isSameQuantity(oldQty) && !position.isZeroSize() && !getContext().isSuspended()) {
            getContext().getMarketDataManager().subscribe(position.getConId());
        }
        // Orders on the conId are refreshed only when the state is tracked and a market price is
        // known; Double.MAX_VALUE means no price.
        if (!getContext().isSuspended() && Position.isTrackedState(position.getState())
                && position.getMarketPrice() != Double.MAX_VALUE) {
            for (Iterator iterator = getContext().getDataManager().getOrders(position.getConId()).iterator(); iterator.hasNext();) {
                ((Order) iterator.next()).getModel().refresh();
            }
        }
        if (getContext().isSuspended()) {
            return;
        }
        // During a batch only the final answer notifies the registry; later single answers each
        // notify.
        if (mode == MODE_ALT) {
            getContext().getClientRegistry().getNotifier().notifyChanged(getClientType());
        }
    }

    public void addUpdateListenerForConId(UpdateListener updateListener, int conId) {
        dispatcher.addUpdateListenerForConId(updateListener, conId);
    }

    public void addListenerForConId(ChangeListener listener, int conId) {
        addListenerForAccount(listener, conId, null);
    }

    /**
     * Registers the listener on this dispatcher, then sends it the current position for the conId
     * from this portfolio and from each sub-portfolio. With a null account, each portfolio uses
     * its own account key.
     */
    public void addListenerForAccount(ChangeListener listener, int conId, String account) {
        addPortfolioListener(listener);
        notifyListener(listener, conId, account);
        for (Iterator iterator = subPortfolios.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final Portfolio subPortfolio = (Portfolio) entry.getValue();
            subPortfolio.notifyListener(listener, conId, account);
        }
    }

    private void notifyListener(ChangeListener listener, int conId, String account) {
        final Position position = account == null ? getPosition(conId) : getPositionForAccount(conId, account);
        if (position != null) {
            // Classifies from zero: a held quantity gives s_ADD, a zero quantity gives
            // s_NOT_ADDED. The event's source is the portfolio that holds the position.
            listener.stateChanged(new portfolio.PositionChangeEvent(this, classifyChange(0.0D, position.getQuantity()), position));
        }
    }

    protected void fireChange(PortfolioChangeEvent$EventType eventType, Position position) {
        fireChangeWithFlag(eventType, position, false);
    }

    /**
     * The flag is true only for the per-position events of refreshPositions.
     */
    protected void fireChangeWithFlag(PortfolioChangeEvent$EventType eventType, Position position, boolean filterFlag) {
        fireEvent(new portfolio.PositionChangeEvent(this, eventType, position, filterFlag));
    }

    protected void fireEvent(portfolio.PositionChangeEvent event) {
        // Iterates a snapshot, so listeners added or removed during dispatch do not disturb the
        // loop. An exception from one listener is logged and the others still run.
        for (Iterator iterator = getDispatcher().getListeners().snapshotIterator(); iterator.hasNext();) {
            try {
                ((ChangeListener)iterator.next()).stateChanged(event);
            }
            catch (Exception e) {
                NumberUtils.error(e);
            }
        }
    }

    private void addPositionsBatch(jfix.PositionBatch batch) {
        if (batch.size() > 0) {
            // Account listeners are first asked to request positions for the batch's account.
            notifyAccount(batch.get(0).getAccountSpec());
        }
        final int size = batch.size();
        // Shared by all callbacks of this batch. queuePositions fires once, when the last answer
        // arrives, with positions in arrival order.
        final ArrayList list = new ArrayList();
        for (int i = 0; i < batch.size(); i++) {
            final Position position = batch.get(i);
            requestPositionUpdate(position, new BatchPositionCallback(this, position, list, size));
        }
    }

    /**
     * Fires once, when the list reaches the batch size. For example, the third answer of a batch
     * of 3 sends all three to the account listeners.
     */
    private void collectPosition(ArrayList results, Position position, int totalPositions) {
        results.add(position);
        if (results.size() == totalPositions) {
            notifyPositions(results);
        }
    }

    public synchronized void addAccountListener(AccountListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeAccountListener(AccountListener listener) {
        listeners.remove(listener);
    }

    private void notifyAccount(AccountSpec accountSpec) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final AccountListener listener = (AccountListener) iterator.next();
            listener.requestPositions(accountSpec);
        }
    }

    private void notifyPositions(List list) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final AccountListener listener = (AccountListener) iterator.next();
            listener.queuePositions(list);
        }
    }

    public static int comparePositions(Position p1, Position p2) {
        // Orders by conId ascending, then by sort key. For example, conId 5 sorts before 7, and
        // two positions on conId 5 are ordered by NumberUtils.compare of their sort keys.
        if (p1.getConId() < p2.getConId())
            return -1;
        if (p1.getConId() > p2.getConId())
            return 1;
        return NumberUtils.compare(p1.getSortKey(), p2.getSortKey());
    }

    public void removePositionsForAccount(AccountSpec newAccountSpec, String newAccount) {
        for (Iterator iterator = positions.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            // Only this portfolio's own entries whose key account equals newAccount are handled,
            // and only those with a non-zero state.
            if (PositionKey.getAccountOf((PositionKey) entry.getKey()).equals(newAccount)) {
                Position position = (Position) entry.getValue();
                if (position.getState() != 0) {
                    position.zeroOut();
                    // zeroOut has already run, so replacePosition reads a zero current quantity.
                    // When that normalizes to 0, the recorded quantity is used, and a recorded 30
                    // fires s_REMOVE.
                    replacePosition(position);
                    // Removing through the entry-set iterator deletes the entry from the positions
                    // map.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The only writer of accountSpec; it returns the spec it was given.
     */
    static AccountSpec setAccountSpec(Portfolio portfolio, AccountSpec accountSpec) {
        portfolio.accountSpec = accountSpec;
        return accountSpec;
    }

    static Map getSubPortfoliosOf(Portfolio portfolio) {
        return portfolio.subPortfolios;
    }

    static AccountSpec getAccountSpecOf(Portfolio portfolio) {
        return portfolio.accountSpec;
    }

    static PortfolioType getTypeOf(Portfolio portfolio) {
        return portfolio.type;
    }

    static int getModeOf(Portfolio portfolio) {
        return portfolio.mode;
    }

    /**
     * Package-level entry to onPositionChanged for the data callbacks.
     */
    static void onPositionChangedOf(Portfolio portfolio, Position position) {
        portfolio.onPositionChanged(position);
    }

    /**
     * Package-level entry to collectPosition; results must be the list shared by one batch.
     */
    static void collectPositionOf(Portfolio portfolio, ArrayList results, Position position, int totalPositions) {
        portfolio.collectPosition(results, position, totalPositions);
    }
}
