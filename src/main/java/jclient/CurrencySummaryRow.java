package jclient;

import jcolumn.sort.ItemSortComparator;

import jtable.layout.TableLayout;

/** The summary of the account's positions in one currency: all its layouts choose those rows. */
public class CurrencySummaryRow extends CurrencyRow {
  private final TableLayout layout;

  public CurrencySummaryRow(RowTable table, final String currency) {
    super(table, currency);
    layout = new TableLayout() {
      public boolean includes(Object row) {
        return row instanceof PositionRow && currency.equals(((PositionRow) row).getCurrency());
      }
    };
  }

  protected TableLayout rowLayout() {
    return layout;
  }

  protected TableLayout valueLayout() {
    return layout;
  }

  protected TableLayout priceLayout() {
    return layout;
  }

  protected TableLayout sizeLayout() {
    return layout;
  }

  protected TableLayout countLayout() {
    return layout;
  }

  public int compareRows(CurrencyRow row2, ItemSortComparator cmp, int ascending) {
    return cmp.compareItems(this, row2, ascending);
  }

  /** Keeps the quote of a position in this currency live. */
  public void updateOrder(OrderInfo info) {
    client().getMarketDataManager().subscribe(info.getConId());
  }
}
