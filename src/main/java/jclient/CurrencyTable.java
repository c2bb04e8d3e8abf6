/*
 * Shows the current account's positions and cash balances grouped by currency in a table, with
 * each group led by a currency summary row. Groups live in an insertion-ordered map, and the
 * table's rows are that map flattened. load rebuilds the groups and re-registers the table as
 * listener of each summary row. open adds a window, a renderer, header-click sorting and an
 * account listener that calls load again. sort reorders whole groups and reflattens them. Through
 * attach and detach, summary rows whose currency has a cash pair subscribe to quotes.
 */
package jclient;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import app.portfolio.Position;

import jaccount.AccountListener;
import jaccount.ConvertibleColumn;
import jaccount.def.AccountSpec;

import jcolumn.Column;
import jcolumn.RowValueKey;
import jcolumn.sort.ItemComparator;
import jcolumn.sort.ItemSortComparator;

import jfix.SecurityType;

import jutils.NumberUtils;

import standin.BrokerServer;

/**
 * The current account's positions grouped by currency, each group under its currency summary row,
 * with live quotes; a header click sorts the groups by the column's value.
 */
public class CurrencyTable implements RowListener {
  /**
   * Indexed by column id; the same index picks the sort key in KEYS and the case in render.
   */
  private static final String[] TITLES = {"Currency", "Position", "Market Value", "Largest", "Smallest", "Unrealized P&L", "% of Net Liq", "Base Value"};
  /**
   * Sort key per column; a null entry (Currency, Unrealized P&L) makes a click on that header do
   * nothing.
   */
  private static final RowValueKey[] KEYS = {
      null,
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getQuantityValue();
        }
      },
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getTotalPrimary();
        }
      },
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getMaxTotal();
        }
      },
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getMinTotal();
        }
      },
      null,
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getPercentValue();
        }
      },
      new RowValueKey() {
        public double getValue(CurrencyRow row) {
          return row.getConvertedValue(false);
        }
      }
  };

  private final RowTable model;
  private final CurrencyPairSet pairs = new CurrencyPairSet();
  /**
   * Each list holds its summary row at index 0, then that currency's position and cash rows; the
   * map's insertion order is the display order.
   */
  private final Map<String, List<AbstractRow>> groups = new LinkedHashMap<>();
  /**
   * Direction used by the next sort: 1 on the first click, then flipped by each click.
   */
  private int direction = 1;

  public CurrencyTable() {
    List<Column> columns = new ArrayList<>();
    for (int i = 0; i < TITLES.length; i++) {
      // Market Value (2) and Base Value (7) become Amount columns, which can be shown converted
      // into the base currency.
      columns.add(i == 2 || i == 7 ? new Amount(i, TITLES[i]) : new Column(i, TITLES[i]));
    }
    model = new RowTable(columns);
    StringBuilder csv = new StringBuilder();
    for (BrokerServer.Contract c : ClientApp.getInstance().server().contracts()) {
      // Collects each cash contract as "SYMBOL/CASH," so the pair set knows which currencies have
      // a quotable pair.
      if ("CASH".equals(c.secType)) csv.append(c.symbol).append('/').append(SecurityType.CASH).append(',');
    }
    pairs.loadPairs(csv.toString());
    load();
  }

  /** Groups the current account's positions and cash, in place of the groups of an earlier account. */
  void load() {
    // Unhooks the summary rows of the previous load before the map is cleared, so old rows stop
    // reporting to this table.
    for (List<AbstractRow> group : groups.values()) ((CurrencyRow) group.get(0)).removeListener(this);
    groups.clear();
    for (Object o : ClientApp.getInstance().getPositionManager().getPositions()) {
      Position p = (Position) o;
      // Positions with missing or invalid order info have no currency to group by and are left
      // out.
      if (p.getOrderInfo() == null || !p.getOrderInfo().isValid()) continue;
      group(p.getOrderInfo().getCurrency()).add(new PositionRow(model, p));
    }
    for (Map.Entry<String, Double> cash : ClientApp.getInstance().accountData().cashBalances().entrySet()) {
      group(cash.getKey()).add(new CashRow(model, cash.getKey(), cash.getValue().doubleValue()));
    }
    // Rows are put into the model before the summary rows are hooked and asked to update their
    // orders.
    model.setRows(rows());
    for (List<AbstractRow> group : groups.values()) {
      CurrencyRow row = (CurrencyRow) group.get(0);
      row.addListener(this);
      row.updateOrders();
    }
    model.setLoaded(new LoadEvent());
  }

  /** Opens the currency summary of the current account in a window of its own. */
  public static void open() {
    final CurrencyTable table = new CurrencyTable();
    final JTable view = new JTable(table.model);
    view.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focused, int row, int column) {
        // The real value is not passed to the superclass, so its text does not show; the icon is
        // cleared because the one label is reused for every cell.
        JLabel label = (JLabel) super.getTableCellRendererComponent(t, "", selected, focused, row, column);
        label.setIcon(null);
        table.render((AbstractRow) value, table.model.getColumn(column), label, selected, focused);
        return label;
      }
    });
    view.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // The header column under the click picks the sort key.
        table.sort(view.columnAtPoint(e.getPoint()));
      }
    });
    // The new account's positions reach the book through the event queue, so the groups are built after them.
    final AccountListener accountListener = new AccountListener() {
      public void accountChanged(AccountSpec account) {
        NumberUtils.runLater(new Runnable() {
          public void run() {
            table.load();
          }
        });
      }
    };
    ClientApp.getInstance().getAccountManager().addAccountListener(accountListener);
    JFrame frame = new JFrame("Currency Summary");
    // DISPOSE_ON_CLOSE makes windowClosed fire, which removes the account listener so a closed
    // window stops reloading.
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        ClientApp.getInstance().getAccountManager().removeAccountListener(accountListener);
      }
    });
    frame.getContentPane().add(new JScrollPane(view));
    frame.setSize(900, 300);
    frame.setLocationRelativeTo(ClientApp.getInstance().getMainFrame());
    frame.setVisible(true);
  }

  /** The rows of the currency's group, its summary row first. */
  private List<AbstractRow> group(String currency) {
    // A currency's first use creates its list with a new summary row, which is why index 0 is
    // always the summary.
    if (!groups.containsKey(currency)) groups.put(currency, new ArrayList<AbstractRow>(Arrays.asList(new CurrencySummaryRow(model, currency))));
    return groups.get(currency);
  }

  private List<AbstractRow> rows() {
    List<AbstractRow> rows = new ArrayList<>();
    for (List<AbstractRow> group : groups.values()) rows.addAll(group);
    return rows;
  }

  /** Sorts the currency groups by the column's value, the other way round on each click. */
  void sort(int column) {
    // Columns with no key leave the order and the direction unchanged.
    if (KEYS[column] == null) return;
    final ItemComparator comparator = new ItemComparator();
    final RowValueKey key = KEYS[column];
    comparator.setComparator(new ItemSortComparator() {
      public int compareItems(CurrencyRow a, CurrencyRow b, int dir) {
        return dir * Double.compare(a.getValue(key, false), b.getValue(key, false));
      }
    }, direction);
    direction = -direction;
    List<List<AbstractRow>> sorted = new ArrayList<>(groups.values());
    Collections.sort(sorted, new Comparator<List<AbstractRow>>() {
      public int compare(List<AbstractRow> a, List<AbstractRow> b) {
        // Groups are compared by their summary rows only, so each group moves as a whole with its
        // detail rows.
        return comparator.compareRows((CurrencyRow) a.get(0), (CurrencyRow) b.get(0));
      }
    });
    groups.clear();
    // Re-inserting in sorted order sets the map's iteration order, which rows() then follows.
    for (List<AbstractRow> group : sorted) groups.put(group.get(0).getSymbol(), group);
    model.setRows(rows());
  }

  void render(AbstractRow row, Column column, JLabel label, boolean selected, boolean focused) {
    if (!(row instanceof CurrencyRow)) {
      PositionRow p = (PositionRow) row;
      // Indexed by column id; Double.MAX_VALUE marks columns a detail row leaves blank, e.g.
      // Largest (3) and Base Value (7).
      double[] values = {0, p.quantity(), p.marketValue(), Double.MAX_VALUE, Double.MAX_VALUE, p.unrealizedPnl(), Double.MAX_VALUE, Double.MAX_VALUE};
      int id = column.getId();
      // The symbol is indented three spaces so detail rows sit visibly under their summary row.
      label.setText(id == 0 ? "   " + p.getSymbol() : values[id] == Double.MAX_VALUE ? "" : jutils.NumberUtils.formatNumber(values[id]));
      label.setHorizontalAlignment(id == 0 ? JLabel.LEFT : JLabel.RIGHT);
      return;
    }
    CurrencyRow c = (CurrencyRow) row;
    c.prepareRenderer(null, column, label, selected, focused);
    switch (column.getId()) {
      case 0: c.renderCurrencyLabel(label); break;
      case 1: c.renderQuantity(label); break;
      case 2: c.renderTotalPrimary(label); break;
      case 3: c.renderMaxTotal(label); break;
      case 4: c.renderMinTotal(label); break;
      case 5: c.renderSummary(label); break;
      case 6: c.renderPercent(label); break;
      // Id 7, Base Value, falls to the default case.
      default: c.renderConverted(label, false);
    }
  }

  /** Follows a currency row: its currency's pair quotes update it, where the currency has a pair. */
  public void attach(CurrencyRow row, int rate) {
    // Subscribes only when the currency has a cash pair and is not already subscribed, so repeated
    // attaches do not subscribe twice.
    if (pairs.containsPair(row.getCurrency(), SecurityType.CASH) && !row.isSubscribed()) row.subscribe();
  }

  public void detach(CurrencyRow row) {
    row.unsubscribe();
  }

  /** An amount column: shown converted into the base currency where the account can convert. */
  private static class Amount extends Column implements ConvertibleColumn {
    Amount(int id, String title) {
      super(id, title);
    }

    public boolean isConvertible() {
      return true;
    }
  }
}
