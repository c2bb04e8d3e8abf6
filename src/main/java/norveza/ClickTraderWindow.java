/*
 * Keeps one price ladder window per contract id, built from the contract's current quote. The rows
 * are centered on that quote, a table shows them and an order entry panel lists the orders placed
 * from them. The toolbar checkboxes and the Arm button write either the shared click-trader config
 * or this window's Trading state, then repaint the table and reload the panel. Orders go out
 * through placeOrder, which records each placed order on the rows so that both views can show it.
 * Closing the window unregisters the order listener, detaches the table and frees the contract's
 * entry in the open map.
 */
package norveza;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ClientApp;
import jclient.ContractData;
import jclient.OrderContext;
import jclient.OrderCreator;
import jclient.OrderInfo;

import jibtypes.OrderType;

import jutils.ParseUtils;

import norveza.columns.ClickTraderAskSizeColumn;
import norveza.columns.ClickTraderBidSizeColumn;
import norveza.order.LadderOrder;
import norveza.order.RepostOrder;
import norveza.order.RepostOrderRegistry;

import pelbetec.ClickTraderHotkeyMgr;
import pelbetec.CreateOrderAction;

import standin.BrokerServer;

import trader.order.OrderAction;
import trader.order.OrderOptions;

/**
 * The price ladder of one contract: prices around the quote with the sizes bid and asked at each;
 * with single-click trading on, a click on a size places an order at that price.
 */
public class ClickTraderWindow extends JFrame {
	/**
	 * Open windows keyed by contract id. An entry is removed when its window closes, so the next
	 * open builds a fresh window.
	 */
	private static final Map<Integer, ClickTraderWindow> s_open = new HashMap<>();

	private final OrderInfo m_info;
	private final LadderRows m_rows;
	private final ClickTraderTable m_table;
	private final OrderEntryPanel m_entry;
	/**
	 * The arm state belongs to this window alone. Single-click and view-only live in the shared
	 * config returned by config(), so they reach every open ladder.
	 */
	private final Trading m_trading = new Trading();
	private final ClickTraderHotkeyMgr m_hotkeys = new ClickTraderHotkeyMgr();
	/**
	 * Starts at 100; quantity() parses this text afresh on each call.
	 */
	private final JTextField m_quantity = new JTextField("100", 6);
	private final JCheckBox m_shortSelling = new JCheckBox("Short sell");
	private final JLabel m_message = new JLabel(" ");
	/**
	 * Any change in the order registry repaints the ladder and reloads the entry panel, so the
	 * order states shown stay current. The constructor adds this listener and windowClosed removes
	 * it.
	 */
	private final ChangeListener m_orderListener = new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
			refresh();
		}
	};

	/** Opens (or raises) the price ladder of the contract of the order. */
	public static ClickTraderWindow open(OrderInfo info) {
		// The lookup is by contract id, so opening a second order on a contract already shown only
		// raises the existing window, and the new info is not used.
		ClickTraderWindow w = s_open.get(info.getConId());
		if (w == null) {
			w = new ClickTraderWindow(info);
			s_open.put(info.getConId(), w);
		}
		w.setVisible(true);
		w.toFront();
		return w;
	}

	private ClickTraderWindow(OrderInfo info) {
		super(info.getDescription() + " - Price Ladder");
		m_info = info;
		ContractData contract = info.getContract();
		// The server's quote, when there is one, is copied into the contract record before the
		// rows are built, so center() can pick the tick and decimals from real prices.
		BrokerServer.Quote quote = ClientApp.getInstance().server().quote(info.getConId());
		if (quote != null)
			contract.getRecord().update(quote);
		m_rows = new LadderRows(contract);
		// The rows start empty; center fills them around the quote.
		m_rows.center();
		m_table = new ClickTraderTable(this, m_rows);
		m_entry = new OrderEntryPanel(this, m_rows);
		// Bindings are keyed by each column's colour entity, which is its preset id (26 bid, 28
		// ask), so these fresh column instances only supply that id.
		m_hotkeys.bind(new ClickTraderBidSizeColumn().getColorEntity(), new CreateOrderAction('1'));
		m_hotkeys.bind(new ClickTraderAskSizeColumn().getColorEntity(), new CreateOrderAction('2'));

		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bar.add(new JLabel("Quantity"));
		bar.add(m_quantity);
		final JCheckBox singleClick = new JCheckBox("Single-click trading", config().isSingleClickTrading());
		singleClick.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				config().setSingleClickTrading(singleClick.isSelected());
				refresh();
			}
		});
		bar.add(singleClick);
		// View only is a status in the shared config; unchecking it always sets TRADING, whatever
		// status came before.
		final JCheckBox viewOnly = new JCheckBox("View only", config().status() == ClickTraderStatus.VIEW_ONLY);
		viewOnly.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				config().setStatus(viewOnly.isSelected() ? ClickTraderStatus.VIEW_ONLY : ClickTraderStatus.TRADING);
				refresh();
			}
		});
		bar.add(viewOnly);
		final JToggleButton arm = new JToggleButton("Arm");
		arm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_trading.m_armed = arm.isSelected();
				refresh();
			}
		});
		bar.add(arm);
		bar.add(m_shortSelling);
		final JCheckBox cumulative = new JCheckBox("Cumulative");
		cumulative.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the table's display mode changes here; the repaint makes the size columns
				// redraw in the new mode.
				m_table.setShowCumulative(cumulative.isSelected());
				refresh();
			}
		});
		bar.add(cumulative);
		getContentPane().add(bar, BorderLayout.NORTH);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(m_table), m_entry);
		// The ladder table takes three quarters of any extra height the split pane gets.
		split.setResizeWeight(0.75);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(m_message, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		ClientApp.getInstance().getOrderRegistry().addListener(m_orderListener);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// Without this removal the registry would keep calling refresh on a disposed
				// window.
				ClientApp.getInstance().getOrderRegistry().removeListener(m_orderListener);
				m_table.detach();
				// Frees the slot so the next open for this contract builds a new window.
				s_open.remove(m_info.getConId());
			}
		});
		setSize(760, 820);
		setLocationByPlatform(true);
	}

	private void refresh() {
		m_table.repaint();
		m_entry.refresh();
	}

	public ClickTraderTable table() {
		return m_table;
	}

	public ClickTraderConfig config() {
		return ClientApp.getInstance().getConfigManager().getConfig().getClickTraderConfig();
	}

	public Trading trading() {
		return m_trading;
	}

	public ClickTraderHotkeyMgr hotkeyManager() {
		return m_hotkeys;
	}

	public boolean isShortSelling() {
		return m_shortSelling.isSelected();
	}

	public int quantity() {
		int q = ParseUtils.parseInt(m_quantity.getText());
		// Integer.MAX_VALUE from parseInt is treated as unreadable text and becomes 0, which
		// TradeValidator rejects as not positive. Negative values pass through unchanged.
		return q == Integer.MAX_VALUE ? 0 : q;
	}

	void showMessage(String text) {
		// Null clears the message; a single space keeps the label one line tall.
		m_message.setText(text == null ? " " : text);
	}

	/**
	 * Places a limit order at the price; it waits (STAGED) unless transmit is set. Its quantity
	 * becomes the ladder's repost order.
	 */
	public void placeOrder(String side, double quantity, final double price, final boolean transmit) {
		// The account is the one selected at the moment of the call.
		OrderCreator creator = new OrderCreator(ClientApp.getInstance().getCurrentAccount(), side, quantity);
		creator.setOrderType(OrderType.LIMIT);
		creator.setLimitPrice(price);
		ClientApp.getInstance().orderManager().placeOrder(m_info, creator, new OrderOptions() {
			@Override
			public void orderPlaced(OrderContext context) {
				// The order is recorded at the requested price, so it lands on the row that was
				// clicked. With transmit set, it is released only after placement succeeded.
				m_rows.addOrder(new LadderOrder(context, price));
				m_table.setOrderContext(context);
				if (transmit)
					ClientApp.getInstance().orderManager().release(context.id());
			}

			@Override
			public void orderFailed(OrderInfo info) {
				showMessage("The server does not know this contract.");
			}
		});
		// Runs right after the call, without waiting for either callback. A repost for this
		// quantity is registered and its id overwrites the one in the shared config.
		config().setRepostOrderId(RepostOrderRegistry.register(new RepostOrder(quantity)));
		refresh();
	}

	/** Cancels the working order and places it again at the price. */
	void moveOrder(LadderOrder order, double price) {
		// The cancel goes first, then the same side and quantity are placed and transmitted at
		// once at the new price. The old LadderOrder stays in the rows.
		ClientApp.getInstance().orderManager().submit(order.orderRef(), OrderAction.CANCEL);
		placeOrder(order.orderRef().getCreator().getSide(), order.orderRef().getQuantity(), price, true);
	}

	/** Whether there is an account to trade for, and whether the size columns are armed. */
	public class Trading {
		/**
		 * Set only by the Arm button; it starts false, so a new window is unarmed.
		 */
		private boolean m_armed;

		public boolean isActive() {
			// Depends only on an account being selected, not on the arm state.
			return ClientApp.getInstance().getCurrentAccount() != null;
		}

		public boolean isArmed() {
			return m_armed;
		}
	}
}
