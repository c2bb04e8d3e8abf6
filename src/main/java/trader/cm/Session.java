/*
 * Construction wires the managers together. The account manager starts on the master account,
 * every other server account becomes an account-model entry, and a change of current account
 * points the position book at the new account and reloads it from the server. Subscriptions are
 * answered at once: positions go straight to the book, and then currency balances and the account
 * end are queued on the two listener sets, in that order. Order infos are cached per contract id,
 * so every position and currency pair of one contract shares one instance. Price requests are
 * answered later on the client's thread.
 */
package trader.cm;

import app.portfolio.AccountListener;
import app.portfolio.Position;
import app.portfolio.PositionManager;

import feature.configure.AccountEntry;

import jaccount.AccountEventListener;
import jaccount.CurrencyPosition;
import jaccount.def.AccountSpec;
import jaccount.models.AccountModels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientApp;
import jclient.OrderInfo;

import jfix.AccountEndMessage;
import jfix.AccountSubscription;
import jfix.CurrencyPositionsMessage;
import jfix.PositionBatch;

import jutils.ListenerSet;

import standin.BrokerServer;
import standin.ServerListener;

import trader.common.data.DataCallback;

import trader.order.OrderManager;

/**
 * The client's session with the server. It holds the account, position and order managers,
 * answers account subscriptions and data requests from the server's data, and hands the server's
 * position changes to the position book.
 */
public class Session implements ServerListener {
    private final BrokerServer m_server;
    private final AccountManager m_accountManager;
    private final PositionManager m_positionManager;
    private final OrderManager m_orderManager;
    private final AccountModels m_accountModels = new AccountModels();
    private final ListenerSet m_accountListeners = new ListenerSet();
    private final ListenerSet m_accountEventListeners = new ListenerSet();
    /**
     * Maps each contract id to its order info, and getOrderInfo fills it lazily.
     */
    private final Map m_orderInfos = new HashMap();

    public Session(BrokerServer server) {
        m_server = server;
        // The master account becomes the primary and current account, so the book starts on it;
        // with no server accounts the id is null.
        m_accountManager = new AccountManager(getMasterAccount());
        m_positionManager = new PositionManager(m_accountManager.getCurrentAccountSpec());
        m_orderManager = new OrderManager(server);
        for (BrokerServer.Account account : server.accounts()) {
            // The master account holds the models itself, so it is left out of the model entries.
            if (!account.id.equals(getMasterAccount())) {
                m_accountModels.add(new AccountEntry(account.id));
            }
        }
        // Registration happens only after all managers exist, so server callbacks always find them
        // built.
        server.addListener(this);
        m_accountManager.addAccountListener(new jaccount.AccountListener() {
            public void accountChanged(AccountSpec account) {
                // The book moves to the new account before its positions are sent, so the batch is
                // applied to that account.
                m_positionManager.setAccount(account);
                sendPositions(account);
            }
        });
    }

    public AccountManager getAccountManager() {
        return m_accountManager;
    }

    public PositionManager getPositionManager() {
        return m_positionManager;
    }

    public OrderManager getOrderManager() {
        return m_orderManager;
    }

    /** Loads the book with the positions of its account. */
    public void start() {
        sendPositions(m_positionManager.getAccountSpec());
    }

    /** The first account of the server is the master account, which holds the models. */
    public String getMasterAccount() {
        final List<BrokerServer.Account> accounts = m_server.accounts();
        // An empty account list gives null.
        return accounts.isEmpty() ? null : accounts.get(0).id;
    }

    public AccountModels getAccountModels() {
        return m_accountModels;
    }

    public void addAccountListener(AccountListener listener) {
        m_accountListeners.add(listener);
    }

    public void removeAccountListener(AccountListener listener) {
        m_accountListeners.remove(listener);
    }

    public void addAccountEventListener(AccountEventListener listener) {
        m_accountEventListeners.add(listener);
    }

    public void removeAccountEventListener(AccountEventListener listener) {
        m_accountEventListeners.remove(listener);
    }

    /**
     * Answers a subscription with the account's positions (a batch for the book), its currency
     * balances and the account end.
     */
    public void subscribe(AccountSubscription subscription) {
        // An unsubscribe request gets no answer at all.
        if (!subscription.isSubscribe()) {
            return;
        }
        final AccountSpec spec = subscription.getAccount();
        // The account is returned even when it has no positions, so its cash is still reported. An
        // unknown account yields no balances, but it still gets an empty currency message and an
        // end.
        final BrokerServer.Account account = sendPositions(spec);
        final List balances = new ArrayList();
        if (account != null) {
            for (Map.Entry<String, Double> cash : account.cash.entrySet()) {
                final BrokerServer.Contract pair = currencyPair(cash.getKey());
                final BrokerServer.Quote quote = pair == null ? null : m_server.quote(pair.conid);
                // Example: a USD account holding EUR, whose EUR pair is quoted in USD with a last
                // price of 1.08, gets rate 1.08 and is tradable. A pair quoted in another
                // currency, or one without a quote, gives rate 0 and is not tradable.
                final boolean tradable = quote != null && pair.currency.equals(account.currency);
                // The account's own currency always gets rate 1, whether or not it is tradable.
                final double rate = cash.getKey().equals(account.currency) ? 1.0D : tradable ? quote.last : 0.0D;
                balances.add(new CurrencyPosition(spec, cash.getKey(), cash.getValue().doubleValue(), rate, tradable));
            }
        }
        final CurrencyPositionsMessage message = new CurrencyPositionsMessage(spec, balances);
        // The balances are queued before the account end is sent to the event listeners.
        for (Iterator i = m_accountListeners.snapshotIterator(); i.hasNext();) {
            ((AccountListener) i.next()).queueCurrencyPositions(message);
        }
        final AccountEndMessage end = new AccountEndMessage(spec);
        for (Iterator i = m_accountEventListeners.snapshotIterator(); i.hasNext();) {
            ((AccountEventListener) i.next()).queueAccountEnd(end);
        }
    }

    private BrokerServer.Account sendPositions(AccountSpec spec) {
        final BrokerServer.Account account = m_server.account(spec.getAccountId());
        // An account without positions sends no batch and leaves the book as it was.
        if (account != null && !account.positions.isEmpty()) {
            final List positions = new ArrayList();
            for (BrokerServer.Position position : account.positions) {
                positions.add(position(spec, position));
            }
            m_positionManager.updateFromBatch(new PositionBatch(positions));
        }
        return account;
    }

    private Position position(AccountSpec spec, BrokerServer.Position serverPosition) {
        final Position position = new Position(serverPosition.conid, serverPosition.quantity);
        // The spec keeps the requested account id and takes the model from the server position.
        position.setAccountSpec(new AccountSpec(spec.getAccountId(), serverPosition.model));
        position.setOrderInfo(getOrderInfo(serverPosition.conid));
        position.setAverageCost(serverPosition.averageCost);
        return position;
    }

    /** @return the account's net liquidation value, 0 when the server has none */
    public double getBaseValue(String accountId) {
        final BrokerServer.Account account = m_server.account(accountId);
        final String value = account == null ? null : account.values.get("NetLiquidation");
        // A value that is not a number makes Double.parseDouble throw NumberFormatException.
        return value == null ? 0.0D : Double.parseDouble(value);
    }

    /** @return the one order info of the contract */
    public synchronized OrderInfo getOrderInfo(int conId) {
        // The method is synchronized, so concurrent callers asking for one new contract id still
        // end up with a single cached instance.
        OrderInfo info = (OrderInfo) m_orderInfos.get(Integer.valueOf(conId));
        if (info == null) {
            info = new OrderInfo(m_server.contract(conId), conId);
            m_orderInfos.put(Integer.valueOf(conId), info);
        }
        return info;
    }

    /** @return the order info of the currency's pair against its quote currency, or null */
    public OrderInfo getCurrencyOrderInfo(String currency) {
        final BrokerServer.Contract pair = currencyPair(currency);
        return pair == null ? null : getOrderInfo(pair.conid);
    }

    private BrokerServer.Contract currencyPair(String currency) {
        for (BrokerServer.Contract contract : m_server.contracts()) {
            // The first CASH contract whose symbol matches the currency is used. The currency must
            // not be null, because equals is called on it.
            if ("CASH".equals(contract.secType) && currency.equals(contract.symbol)) {
                return contract;
            }
        }
        return null;
    }

    /** Answers a position's data request, later on the client's thread, with the last price. */
    public void requestByAccount(int conId, String account, String reason, DataCallback callback) {
        // The account and the reason are not used, and the request is served the same way as a
        // contract request.
        requestByContract(conId, null, callback);
    }

    public void requestByContract(int conId, Object contract, final DataCallback callback) {
        final BrokerServer.Quote quote = m_server.quote(conId);
        // The quote is read now, on the caller's thread, and a contract without a quote reports
        // Double.MAX_VALUE.
        final double price = quote == null ? Double.MAX_VALUE : quote.last;
        ClientApp.getInstance().invoke(new Runnable() {
            public void run() {
                callback.onData(price);
            }
        });
    }

    public Collection getOrders(int conId) {
        return m_orderManager.getOrders(conId);
    }

    /** A fill moved a position: the book hears it as a batch of one when it is the book's account. */
    public void positionChanged(String account, BrokerServer.Position position) {
        final AccountSpec spec = m_positionManager.getAccountSpec();
        // Changes to other accounts are ignored. Only the book's account id is used here, together
        // with the position's own model.
        if (account.equals(spec.getAccountId())) {
            m_positionManager.updateFromBatch(new PositionBatch(Collections.singletonList(position(spec, position))));
        }
    }
}
