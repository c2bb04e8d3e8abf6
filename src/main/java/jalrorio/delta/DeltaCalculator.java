package jalrorio.delta;

import jclient.DataListener;
import jclient.OrderInfo;
import jclient.QuoteListener;
import jclient.TopView;

import jalrorio.Leg;
import jalrorio.LegList;

import jsecdef.SecurityDefinition;

import optionmodel.ModelException;
import optionmodel.OptionModelListener;

import twslaunch.jutils.GlobalState;
import twslaunch.jutils.thread.Scheduler;

/**
 * Base class for calculating the delta of an order from the option models of
 * its legs.
 */
public abstract class DeltaCalculator {
    public static int instanceCount = 0;

    /**
     * Leg-weighted contributions whose magnitude is at or below this are left out of the total.
     */
    private static final double EPSILON = 0.000001;
    /**
     * Delay before the recalc task runs, in milliseconds: 10000 is ten seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final OrderInfo underlying;
    private final DeltaLogger logger;
    private final QuoteListener quoteListener;
    private final DataListener dataListener;
    private final OptionModelListener modelListener;

    /**
     * One instance of each listener per calculator, so attachListeners always registers the same
     * objects.
     */
    public DeltaCalculator(OrderInfo underlying, DeltaLogger logger) {
        quoteListener = new QuoteBinding(this);
        dataListener = new DataReadyListener(this);
        modelListener = new ModelListener(this);
        this.underlying = underlying;
        this.logger = logger;
        if (instanceCount != 0) {
            GlobalState.flag = !GlobalState.flag;
        }
    }

    protected OrderInfo getUnderlying() {
        return underlying;
    }

    protected QuoteListener getQuoteListener() {
        return quoteListener;
    }

    protected DataListener getDataListener() {
        return dataListener;
    }

    protected DeltaLogger getLogger() {
        return logger;
    }

    protected OptionModelListener getModelListener() {
        return modelListener;
    }

    /**
     * Starts the delta-calculation
     */
    public abstract void start();

    /**
     * Called from within {@link #onDataReady()} to get the orders whose models
     * the delta is calculated from.
     *
     * @return An array of {@link OrderInfo}, or null if not yet available
     */
    protected abstract OrderInfo[] getModels();

    /**
     * Schedules a {@link RecalcTask} to run after {@link #TIMEOUT_MS} ms.
     */
    protected void scheduleRecalc() {
        Scheduler.schedule(TIMEOUT_MS, new RecalcTask(this));
    }

    /**
     * Adds the leg-weighted delta of one model to the running total. A total
     * of Double.MAX_VALUE is treated as zero; contributions not above
     * {@link #EPSILON} are ignored.
     *
     * @param riskIn The running total
     * @param leg    The leg the model belongs to
     * @param delta  The delta of the model
     * @return the new total
     */
    private double accumulateDelta(double riskIn, Leg leg, double delta) {
        // Double.MAX_VALUE is the "no total yet" marker, so the first contribution starts from
        // 0.0. Example: ratio 2, delta 0.4 and side '1' give 2 * -0.4 = -0.8; any other side gives
        // +0.8.
        double res = riskIn;
        if (riskIn == Double.MAX_VALUE) {
            res = 0.0;
        }
        // The cutoff is tested on ratio * delta before the side sign is applied.
        if (Math.abs(leg.getRatio() * delta) > EPSILON) {
            res += leg.getRatio() * (delta * (leg.hasSide('1') ? -1 : 1));
        }
        return res;
    }

    /**
     * For a non-combo order, builds a single-leg {@link LegList} from the
     * order's contract; otherwise returns the order's own legs.
     *
     * @param order The order to calculate delta for
     * @return A LegList
     */
    protected LegList buildLegs(OrderInfo order) {
        LegList legs;
        // The single synthetic leg has ratio 1.0 and side '1', so accumulateDelta reports the
        // model delta negated.
        if (instanceCount == 0 && !order.isCombo()) {
            SecurityDefinition sd = new SecurityDefinition();
            sd.setSymbol(order.getSymbol());
            sd.setSecType(order.getSecType());
            sd.setExpiry(order.getExpiry());
            sd.setStrike(order.getStrike());
            sd.setRight(order.getRight());
            sd.setOrder(order);
            sd.setExchange(order.getExchange());
            sd.setCurrency(order.getCurrency());
            sd.setLocalSymbol(order.getLocalSymbol());
            sd.setMultiplier(order.getMultiplier());
            legs = new LegList(null, null);
            Leg first = new Leg(1.0, '1', sd);
            legs.addLeg(first);
        } else {
            legs = order.getLegs();
        }
        return legs;
    }

    private OrderInfo firstUnderlying(OrderInfo[] opts) {
        // Null for a null or empty array or when the first order has no underlying order; only
        // opts[0] is consulted.
        return (opts == null) ? null : (opts.length == 0) ? null : opts[0].getUnderlyingOrder() == null ? null : opts[0].getUnderlyingOrder();
    }

    /**
     * Called by {@link DataReadyListener} when new data arrives.
     */
    protected void onDataReady() {
        // getModels returns null until every model is available, and then nothing is computed or
        // attached.
        OrderInfo[] opts = getModels();
        if (opts != null) {
            // Listeners are attached only after a delta has been reported.
            if (computeDelta(underlying, opts, logger)) {
                attachListeners(opts);
            }
        }
    }

    /**
     * Checks that every order has a model, then sums the leg-weighted deltas
     * of all models and reports the total for the underlying of the first
     * order.
     *
     * @param opt    The order for which delta is calculated.
     * @param models Array of orders holding the models.
     * @param log    Logger
     * @return true=a delta was reported, false=otherwise
     */
    private boolean computeDelta(OrderInfo opt, OrderInfo[] models, DeltaLogger log) {
        OrderInfo und;
        // Every order must have a model before anything is summed. One missing model returns false
        // with nothing reported.
        for (int i = 0; i < models.length; i++) {
            OrderInfo info = models[i];
            //
            // Models should not be null. But they can be.
            //
            if (info.getModel() == null) {
                log.error("Model not available for:" + info);
                return false;
            }
        }
        und = firstUnderlying(models);
        if (und == null) {
            log.error("No underlying ec for:" + opt);
            return false;
        }
        // This stays MAX_VALUE, and nothing is reported, if any model delta is invalid or the
        // model throws.
        double delta = Double.MAX_VALUE;
        try {
            LegList legs = buildLegs(opt);
            // models[i] is paired with legs.getLeg(i), so model order must match leg order.
            for (int i = 0; i < models.length; i++) {
                double modelDelta = models[i].getModel().getGreeks(TopView.REGULAR).getDelta();
                if (isInvalid(modelDelta)) {
                    // One invalid delta discards the whole total rather than reporting a partial
                    // sum.
                    delta = Double.MAX_VALUE;
                    break;
                }
                delta = accumulateDelta(delta, legs.getLeg(i), modelDelta);
            }
        } catch (ModelException ex) {
            delta = Double.MAX_VALUE;
        }
        if (delta != Double.MAX_VALUE) {
            // Reports to a shared logger are serialized by locking on the logger.
            synchronized (log) {
                log.deltaReady(und.getContract().getConid(), delta);
            }
            return true;
        }
        return false;
    }

    /**
     * A null array is a no-op. The model listener is added only to orders that already have a
     * model.
     */
    protected void attachListeners(OrderInfo[] orders) {
        if (orders == null) {
            return;
        }
        for (int i = 0; i < orders.length; i++) {
            OrderInfo info = orders[i];
            info.addQuoteListener(quoteListener);
            info.addDataListener(dataListener);
            if (info.hasModel()) {
                info.getModel().addListener(modelListener);
            }
        }
    }

    /**
     * Returns true if the model delta is Double.MAX_VALUE, NaN or infinite.
     */
    private boolean isInvalid(double delta) {
        // MAX_VALUE is rejected because computeDelta uses it as its "no total" marker.
        return delta == Double.MAX_VALUE || Double.isNaN(delta) || Double.isInfinite(delta);
    }
}
