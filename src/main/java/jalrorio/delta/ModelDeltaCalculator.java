/*
 * Calculates a combo order's delta from the option models of its legs. start schedules a recalc
 * and looks up each leg's order, and every answer returns through ModelDataHandler into
 * registerModel. registerModel subscribes the calculator's listeners and adds the order to
 * modelList. Once modelList holds one order per leg and each has a model, getModels returns those
 * orders in leg order for the base class's delta sum, caching the array for later calls.
 */
package jalrorio.delta;

import jclient.MarketDataManager;
import jclient.OrderInfo;
import jclient.ClientApp;

import jalrorio.Leg;

import optionmodel.OptionModel;

import trader.common.OrderList;
import trader.common.data.OrderDataCallback;

import twslaunch.jutils.GlobalState;

public class ModelDeltaCalculator extends DeltaCalculator {
    private final OrderList modelList = new OrderList();
    private final OrderDataCallback dataHandler;
    private final int modelCount;
    private OrderInfo[] cachedModels;

    public ModelDeltaCalculator(OrderInfo underlying, DeltaLogger logger) {
        super(underlying, logger);
        dataHandler = new ModelDataHandler(this);
        modelCount = underlying.getLegs().size();
        if (GlobalState.flag) {
            instanceCount++;
        }
    }

    @Override
    protected OrderInfo[] getModels() {
        if (cachedModels == null) {
            // Until every leg has answered with a model, this returns null, so onDataReady skips
            // the calculation.
            if (modelList.size() == modelCount) {
                for (int i = 0; i < modelCount; i++) {
                    OrderInfo info = modelList.get(i);
                    OptionModel model = info.getModel();
                    if (model == null) {
                        return null;
                    }
                }
                cachedModels = new OrderInfo[modelCount];
                // Each leg takes the model order of its own contract, whatever order the lookups
                // answered in.
                for (int i = 0; i < modelCount; i++) {
                    for (int j = 0; j < modelCount; j++) {
                        // Legs with conids 10 and 20 that are answered as 20 then 10 give
                        // cachedModels[0] the order for 10 and cachedModels[1] the order for 20.
                        if (modelList.get(j).getConid() == getUnderlying().getLegs().getLeg(i).getConid()) {
                            cachedModels[i] = modelList.get(j);
                        }
                    }
                }
            }
        }
        return cachedModels;
    }

    @Override
    public void start() {
        scheduleRecalc();
        MarketDataManager mdm = ClientApp.instance().getMarketDataManager();
        OrderInfo underlying = getUnderlying();
        for (int i = 0; i < underlying.getLegs().size(); i++) {
            Leg leg = underlying.getLegs().getLeg(i);
            // Each lookup answers asynchronously through dataHandler, in no fixed order.
            mdm.lookup(leg.getConid(), leg.getSecType()).requestOrder(leg.getExchange(), dataHandler);
        }
    }

    private void registerModel(OrderInfo order) {
        order.subscribeQuotes(getQuoteListener());
        order.subscribeData(getDataListener(), 100);
        order.whenModelReady(new PacedModelListener(this));
        // The lock guards the add against concurrent lookup answers.
        synchronized (modelList) {
            // Orders are kept in arrival order; getModels puts them in leg order.
            modelList.add(order);
        }
    }

    public void onModelError(String error) {
        getLogger().error(error);
        // getModels may return null here, and attachListeners then does nothing.
        attachListeners(getModels());
    }

    /**
     * Called by ModelDataHandler
     */
    static void registerModelFor(ModelDeltaCalculator calculator, OrderInfo order) {
        calculator.registerModel(order);
    }
}
