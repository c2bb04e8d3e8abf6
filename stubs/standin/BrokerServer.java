/*
 * Stand-in for the broker's server (not part of the program). The real server is not rebuilt:
 * this in-process stand-in loads accounts, positions, cash balances, contracts, quotes with depth,
 * news sources, research reports and analyst actions from an XML data file
 * (see README.md and stubs/sample-data.xml) and answers the client's requests from that data.
 * An order is acknowledged; a marketable one fills at the current quote and produces an execution;
 * a marketable combo fills leg by leg, at any price.
 * Paid entitlements (research, news, market-data subscriptions) always answer not subscribed.
 */
package standin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Timer;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BrokerServer {
    private static BrokerServer s_instance;

    private final Map<String, Account> m_accounts = new LinkedHashMap<>();
    private final Map<Integer, Contract> m_contracts = new LinkedHashMap<>();
    private final Map<Integer, Quote> m_quotes = new LinkedHashMap<>();
    private final Map<String, NewsSource> m_sources = new LinkedHashMap<>();
    private final List<Report> m_reports = new ArrayList<>();
    private final List<Order> m_orders = new ArrayList<>();
    private final List<Execution> m_executions = new ArrayList<>();
    private final List<ServerListener> m_listeners = new CopyOnWriteArrayList<>();
    private String m_analystActions = "<analystActions/>";
    private int m_nextOrderId = 1;
    /** The pause between the leg fills of a combo order. */
    private static final int LEG_PAUSE_MS = 2000;

    /** The loaded server, or null before {@link #load}. */
    public static BrokerServer get() { return s_instance; }

    /** Loads the data file and makes it the running server. */
    public static synchronized BrokerServer load(String path) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
        BrokerServer server = new BrokerServer();
        for (Element e : children(root, "contract")) {
            Contract c = new Contract();
            c.conid = integer(e, "conid");
            c.symbol = e.getAttribute("symbol");
            c.secType = e.getAttribute("secType");
            c.exchange = e.getAttribute("exchange");
            c.currency = e.getAttribute("currency");
            c.description = e.getAttribute("description");
            c.right = e.getAttribute("right");
            c.strike = number(e, "strike");
            c.expiry = e.getAttribute("expiry");
            c.underConid = integer(e, "underConid");
            c.multiplier = e.hasAttribute("multiplier") ? number(e, "multiplier") : 1;
            for (Element l : children(e, "leg")) {
                Leg leg = new Leg();
                leg.conid = integer(l, "conid");
                leg.ratio = integer(l, "ratio");
                leg.action = l.getAttribute("action");
                leg.exchange = l.getAttribute("exchange");
                c.legs.add(leg);
            }
            server.m_contracts.put(c.conid, c);
        }
        for (Element e : children(root, "quote")) {
            Quote q = new Quote();
            q.conid = integer(e, "conid");
            q.bid = number(e, "bid");
            q.ask = number(e, "ask");
            q.last = number(e, "last");
            q.bidSize = integer(e, "bidSize");
            q.askSize = integer(e, "askSize");
            q.high = number(e, "high");
            q.low = number(e, "low");
            q.volume = integer(e, "volume");
            q.impliedVol = number(e, "impliedVol");
            q.delta = number(e, "delta");
            for (Element d : children(e, "depth")) {
                Depth level = new Depth();
                level.price = number(d, "price");
                level.size = integer(d, "size");
                ("BID".equals(d.getAttribute("side")) ? q.bids : q.asks).add(level);
            }
            server.m_quotes.put(q.conid, q);
        }
        for (Element e : children(root, "account")) {
            Account a = new Account();
            a.id = e.getAttribute("id");
            a.currency = e.getAttribute("currency");
            for (Element v : children(e, "value")) {
                a.values.put(v.getAttribute("name"), v.getAttribute("value"));
            }
            for (Element p : children(e, "position")) {
                Position pos = new Position();
                pos.model = p.hasAttribute("model") ? p.getAttribute("model") : null;
                pos.conid = integer(p, "conid");
                pos.quantity = number(p, "quantity");
                pos.averageCost = number(p, "averageCost");
                a.positions.add(pos);
            }
            for (Element c : children(e, "cash")) {
                a.cash.put(c.getAttribute("currency"), number(c, "amount"));
            }
            server.m_accounts.put(a.id, a);
        }
        for (Element e : children(root, "newsSource")) {
            NewsSource s = new NewsSource();
            s.code = e.getAttribute("code");
            s.name = e.getAttribute("name");
            s.paid = Boolean.parseBoolean(e.getAttribute("paid"));
            for (String cap : e.getAttribute("capabilities").split(",")) {
                if (!cap.trim().isEmpty()) {
                    s.capabilities.add(cap.trim());
                }
            }
            server.m_sources.put(s.code, s);
        }
        for (Element e : children(root, "report")) {
            Report r = new Report();
            r.id = e.getAttribute("id");
            r.source = e.getAttribute("source");
            r.conid = integer(e, "conid");
            r.date = e.getAttribute("date");
            r.title = e.getAttribute("title");
            r.text = e.getTextContent().trim();
            server.m_reports.add(r);
        }
        for (Element e : children(root, "analystActions")) {
            StringWriter out = new StringWriter();
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(e), new StreamResult(out));
            server.m_analystActions = out.toString();
        }
        s_instance = server;
        return server;
    }

    public void addListener(ServerListener l) { m_listeners.add(l); }

    public List<Account> accounts() { return new ArrayList<>(m_accounts.values()); }
    public Account account(String id) { return m_accounts.get(id); }
    public List<Contract> contracts() { return new ArrayList<>(m_contracts.values()); }
    public Contract contract(int conid) { return m_contracts.get(conid); }
    /** The quote of a contract, or null when the file has none. */
    public Quote quote(int conid) { return m_quotes.get(conid); }
    public List<NewsSource> newsSources() { return new ArrayList<>(m_sources.values()); }

    /**
     * Contracts matching the text: mode "CONID" by contract id, "DESCRIPTION" by a part of the
     * description, any other mode by the start of the symbol.
     */
    public List<Contract> lookup(String text, String mode) {
        List<Contract> result = new ArrayList<>();
        String t = text.trim().toUpperCase();
        for (Contract c : m_contracts.values()) {
            boolean match = "CONID".equals(mode) ? String.valueOf(c.conid).equals(t)
                    : "DESCRIPTION".equals(mode) ? c.description.toUpperCase().contains(t)
                    : c.symbol.toUpperCase().startsWith(t);
            if (match) {
                result.add(c);
            }
        }
        return result;
    }

    /** Research reports of a source; a paid source's reports are never served. */
    public List<Report> reports(String source) {
        List<Report> result = new ArrayList<>();
        NewsSource s = m_sources.get(source);
        if (s == null || (s.paid && !isSubscribed(source))) {
            return result;
        }
        for (Report r : m_reports) {
            if (source.equals(r.source)) {
                result.add(r);
            }
        }
        return result;
    }

    /** The analyst actions of the data file, as XML text. */
    public String analystActionsXml() { return m_analystActions; }

    /** Paid research, paid news and market-data subscriptions: never subscribed here. */
    public boolean isSubscribed(String service) { return false; }

    public synchronized List<Order> orders() { return new ArrayList<>(m_orders); }
    public synchronized List<Execution> executions() { return new ArrayList<>(m_executions); }

    /**
     * Takes an order: gives it an id, acknowledges it ("Submitted") and, when it is marketable
     * (a market order, a buy limit at or above the ask, a sell limit at or below the bid), fills
     * it at the quote ("Filled"), records the execution and moves the account's position; a
     * combo's legs fill one after another instead.
     * Returns the order id.
     */
    public int placeOrder(Order order) {
        Execution exec = null;
        Position pos = null;
        synchronized (this) {
            order.id = m_nextOrderId++;
            order.status = "Submitted";
            m_orders.add(order);
            Quote q = m_quotes.get(order.conid);
            List<Leg> legs = m_contracts.containsKey(order.conid) ? m_contracts.get(order.conid).legs : new ArrayList<Leg>();
            boolean buy = "BUY".equals(order.side);
            double price = q == null ? 0 : buy ? q.ask : q.bid;
            // A combo's price may be zero or negative.
            boolean marketable = (price > 0 || q != null && !legs.isEmpty()) && ("MKT".equals(order.type)
                    || (buy ? order.limitPrice >= price : order.limitPrice <= price));
            if (marketable && !legs.isEmpty()) {
                order.avgFillPrice = price;
                for (int i = 0; i < legs.size(); i++) {
                    fillLegLater(order, legs, i, buy);
                }
            } else if (marketable) {
                order.status = "Filled";
                order.filled = order.quantity;
                order.avgFillPrice = price;
                exec = new Execution();
                exec.id = "E" + order.id;
                exec.orderId = order.id;
                exec.account = order.account;
                exec.conid = order.conid;
                exec.side = order.side;
                exec.quantity = order.quantity;
                exec.price = price;
                exec.time = System.currentTimeMillis();
                m_executions.add(exec);
                pos = fill(order.account, order.model, order.conid, buy ? order.quantity : -order.quantity, price);
            }
        }
        notifyOrder(order);
        if (exec != null) {
            for (ServerListener l : m_listeners) {
                l.execution(exec);
            }
            if (pos != null) {
                for (ServerListener l : m_listeners) {
                    l.positionChanged(order.account, pos);
                }
            }
        }
        return order.id;
    }

    /**
     * Fills a leg of a combo order, two seconds after the leg before it, at the leg's own quote; the
     * order is filled with its last leg. The execution id is the order's with the leg's number.
     */
    private void fillLegLater(final Order order, final List<Leg> legs, final int index, final boolean buy) {
        Timer timer = new Timer(LEG_PAUSE_MS * index, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Leg leg = legs.get(index);
                boolean legBuy = buy == "BUY".equals(leg.action);
                Quote q = m_quotes.get(leg.conid);
                Execution exec = new Execution();
                Position pos;
                synchronized (BrokerServer.this) {
                    if (!"Submitted".equals(order.status)) {
                        return;
                    }
                    exec.id = "E" + order.id + "." + (index + 1);
                    exec.orderId = order.id;
                    exec.account = order.account;
                    exec.conid = leg.conid;
                    exec.exchange = leg.exchange;
                    exec.side = legBuy ? "BUY" : "SELL";
                    exec.quantity = order.quantity * leg.ratio;
                    exec.price = q == null ? 0 : legBuy ? q.ask : q.bid;
                    exec.time = System.currentTimeMillis();
                    m_executions.add(exec);
                    pos = fill(order.account, order.model, leg.conid, legBuy ? exec.quantity : -exec.quantity, exec.price);
                    if (index == legs.size() - 1) {
                        order.status = "Filled";
                        order.filled = order.quantity;
                    }
                }
                notifyOrder(order);
                for (ServerListener l : m_listeners) {
                    l.execution(exec);
                    if (pos != null) {
                        l.positionChanged(order.account, pos);
                    }
                }
            }
        });
        timer.setRepeats(false);
        timer.start();
    }

    /** Cancels a working order. */
    public void cancelOrder(int orderId) {
        Order cancelled = null;
        synchronized (this) {
            for (Order o : m_orders) {
                if (o.id == orderId && "Submitted".equals(o.status)) {
                    o.status = "Cancelled";
                    cancelled = o;
                }
            }
        }
        if (cancelled != null) {
            notifyOrder(cancelled);
        }
    }

    private void notifyOrder(Order order) {
        for (ServerListener l : m_listeners) {
            l.orderStatus(order);
        }
    }

    private Position fill(String accountId, String model, int conid, double quantity, double price) {
        Account account = m_accounts.get(accountId);
        if (account == null) {
            return null;
        }
        for (Position p : account.positions) {
            if (p.conid == conid && java.util.Objects.equals(p.model, model)) {
                double total = p.quantity + quantity;
                if (total != 0 && Math.signum(quantity) == Math.signum(p.quantity)) {
                    p.averageCost = (p.averageCost * p.quantity + price * quantity) / total;
                }
                p.quantity = total;
                return p;
            }
        }
        Position p = new Position();
        p.model = model;
        p.conid = conid;
        p.quantity = quantity;
        p.averageCost = price;
        account.positions.add(p);
        return p;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && name.equals(n.getNodeName())) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static double number(Element e, String name) {
        return e.hasAttribute(name) ? Double.parseDouble(e.getAttribute(name)) : 0;
    }

    private static int integer(Element e, String name) {
        return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name)) : 0;
    }

    public static class Account {
        public String id;
        public String currency;
        /** Account values by name, e.g. NetLiquidation. */
        public final Map<String, String> values = new LinkedHashMap<>();
        public final List<Position> positions = new ArrayList<>();
        /** Cash balance by currency. */
        public final Map<String, Double> cash = new LinkedHashMap<>();
    }

    public static class Position {
        /** The model the position is held under, or null for the account itself. */
        public String model;
        public int conid;
        public double quantity;
        public double averageCost;
    }

    public static class Contract {
        public int conid;
        public String symbol;
        public String secType;
        public String exchange;
        public String currency;
        public String description;
        /** Option fields: right (C/P), strike, expiry (yyyyMMdd), underlying contract id. */
        public String right;
        public double strike;
        public String expiry;
        public int underConid;
        public double multiplier;
        /** Combo legs (secType BAG). */
        public final List<Leg> legs = new ArrayList<>();
    }

    public static class Leg {
        public int conid;
        public int ratio;
        public String action;
        public String exchange;
    }

    public static class Quote {
        public int conid;
        public double bid;
        public double ask;
        public double last;
        public int bidSize;
        public int askSize;
        public double high;
        public double low;
        public int volume;
        /** Option model values. */
        public double impliedVol;
        public double delta;
        public final List<Depth> bids = new ArrayList<>();
        public final List<Depth> asks = new ArrayList<>();
    }

    public static class Depth {
        public double price;
        public int size;
    }

    public static class NewsSource {
        public String code;
        public String name;
        /** e.g. NEWS, RESEARCH */
        public final List<String> capabilities = new ArrayList<>();
        public boolean paid;
    }

    public static class Report {
        public String id;
        public String source;
        public int conid;
        public String date;
        public String title;
        public String text;
    }

    public static class Order {
        public int id;
        public String account;
        /** The model the order trades for, or null for the account itself. */
        public String model;
        public int conid;
        /** BUY or SELL */
        public String side;
        public double quantity;
        /** MKT or LMT */
        public String type;
        public double limitPrice;
        /** The order's attributes, "Tag=value;Tag=value" as the client sent them. */
        public String attributes;
        /** The order's additional parameters (its scale values) by key, as the client sent them. */
        public Map<String, String> parameters;
        public String status;
        public double filled;
        public double avgFillPrice;
    }

    public static class Execution {
        public String id;
        public int orderId;
        public String account;
        public int conid;
        public String side;
        public double quantity;
        public double price;
        public long time;
        /** The exchange of a combo leg's execution. */
        public String exchange;
    }
}
