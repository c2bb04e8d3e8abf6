/*
 * Summary table row for one currency that fills JLabels with totals, values and percentages by
 * asking the owning RowTable to calculate shared static operands and value functions over layouts
 * supplied by subclasses. Computation needs at least one added RowListener, and the total methods
 * also accept an active market-data subscription. Double.MAX_VALUE marks "no value" throughout and
 * leaves a label's text untouched. Amounts in a non-base currency that the current account can
 * convert are shown converted, and those cells are emphasized. handleCommand drops listeners and
 * the subscription before delegating, and each subscription update just fires a change so the
 * table re-renders.
 */
package jclient;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jaccount.ConvertibleColumn;

import jclient.record.RecordRow;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.RowValueKey;
import jcolumn.portfolio.PctPositionValueColumn;
import jcolumn.sort.ItemSortComparator;

import jexec.Operand;
import jexec.Subscription;
import jexec.SubscriptionUpdate;

import ji18n.Language;

import jtable.basic.IColumn;
import jtable.layout.TableLayout;
import jtable.layout.ValueFunction;
import jtable.tree.TreeRow;

import jutils.Colors;
import jutils.Listener;
import jutils.NumberUtils;

import trader.common.Fonts;
import trader.common.Icons;

public abstract class CurrencyRow extends AbstractRow implements RenderableRow, RecordRow, TreeRow, Listener {
  protected CurrencyRow(RowTable table, String currency) {
    super(table);
    this.currency = currency;
  }

  /**
   * The cast model may be null; most render and total methods check for this and fall back to
   * MAX_VALUE.
   */
  protected RowTable getTable() {
    return (RowTable) getModel();
  }

  private final String currency;

  @Override
  public String getSymbol() {
    return currency;
  }

  public boolean isSubscribed() {
    return subscription != null;
  }

  @Override public boolean isSummaryRow() {
    return true;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  public boolean isTotal() {
    return total;
  }

  public boolean matchesCurrency(String currency) {
    return NumberUtils.isSame(this.currency, currency);
  }

  /**
   * The flag is inverted in the renderers: renderTotalLabel and renderValue do nothing when it is
   * set, and renderCurrencyLabel then prints the bare currency.
   */
  public void setTotal(boolean firstTotal) {
    this.total = firstTotal;
  }

  protected abstract TableLayout rowLayout();

  protected abstract TableLayout valueLayout();

  protected abstract TableLayout priceLayout();

  public abstract int compareRows(
    CurrencyRow row2,
    ItemSortComparator cmp,
    int ascending);

  protected abstract TableLayout sizeLayout();

  protected abstract TableLayout countLayout();

  /**
   * Layout whose readiness is checked by isReady(); none by default.
   */
  protected TableLayout defaultLayout() {
    return null;
  }

  @Override public int getDecimalCount() {
    return 4;
  }

  @Override
  public Column getColumn(Layout layout, int id) {
    return layout.getColumn(id);
  }

  /**
   * Sets the loaded flag, one of the two conditions isReady requires, then fires a change so ready
   * icons appear.
   */
  public void onLoaded(LoadEvent l) {
    loaded = true;
    fireChanged();
  }

  public abstract void updateOrder(OrderInfo info);

  @Override
  public boolean isCellEditable(jtable.jtsrow.RowView row, IColumn column) {
    return false;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + " for currency " + currency;
  }

  /**
   * Detaching listeners and the subscription first keeps this row from receiving updates while the
   * inherited command runs.
   */
  @Override
  public void handleCommand(int command) {
    clearListeners();
    unsubscribe();
    super.handleCommand(command);
  }

  /**
   * Refreshes only for standalone changes. Steps that are part of a larger operation skip the
   * refresh.
   */
  public void updateState(boolean partOfOperation) {
    if (!partOfOperation) {
      refresh();
    }
  }

  private jaccount.AccountInfo getAccountInfo() {
    return ClientApp.instance().settings().accounts().current();
  }

  /**
   * Indicates whether value display (and therefore conversion) is possible
   * or not.
   */
  private boolean shouldConvert(double conversionRate) {
    // MAX_VALUE here means there is no value, so no conversion happens. Otherwise conversion needs
    // a non-empty symbol that differs from the base currency, and the account must accept it.
    // convertValue passes the amount itself as the rate, and prepareRenderer passes 1.0 so only
    // the currency test counts.
    if (conversionRate == Double.MAX_VALUE) return false;
    if (!NumberUtils.isEmpty(getSymbol()) &&
    !NumberUtils.isSame(getSymbol(), ClientApp.instance().accountData().baseCurrency())) {
      return getAccountInfo().canConvert(getSymbol());
    }
    return false;
  }

  private double convertValue(double rawAmount) {
    if(!shouldConvert(rawAmount)){
      return rawAmount;
    }

    // If the account conversion yields MAX_VALUE, the raw amount is shown instead. For example,
    // 100 in a convertible non-base currency displays as the converted figure, or as 100 if
    // conversion fails.
    double val = getAccountInfo().convert(rawAmount, getSymbol());
    return val == Double.MAX_VALUE ? rawAmount : val;
  }

  /**
   * Determines whether or not value of particular column should be acquired
   * and displayed for this symbol.
   * @param column  column for which we test result
   * @param conversionRate  conversion rate (Double.MAX_VALUE if n.d.)
   * @return  true if it can be shown
   */
  public boolean acceptsValue(IColumn column, double conversionRate) {
    // Only convertible ConvertibleColumns qualify. Every other column type returns false
    // regardless of the rate.
    if (column instanceof ConvertibleColumn) {
      if (!((ConvertibleColumn) column).isConvertible()) return false;
      return shouldConvert(conversionRate);
    }
    return false;
  }

  @Override
  public void prepareRenderer(jtable.jtsrow.RowView row, IColumn column, Component component, boolean selected, boolean focused) {
    RowTable table = getTable();
    if (table == null) return;
    // Column decoration runs first. The table colors set afterwards override its foreground
    // (JLabels only) and its background.
    if (column != null) ((Column) column).decorate(this, component);
    if (component instanceof JLabel) {
      if (column instanceof ConvertibleColumn) {
        if (((ConvertibleColumn) column).isConvertible()) {
          JLabel cCell = (JLabel) component;
          // Bold-style emphasis marks numeric cells whose amount will be shown converted.
          if (NumberUtils.isNumeric(cCell.getText()) && shouldConvert(1.0)) {
            cCell.setFont(Fonts.emphasize(cCell.getFont()));
          }
        }
      }
      component.setForeground(table.colors().foreground());
    }
    component.setBackground(table.colors().background());
  }

  public void renderTotalLabel(Component component) {
    if (total) return;
    JLabel label = (JLabel) component;
    label.setText(Language.get("TOTAL"));
    label.setHorizontalAlignment(SwingConstants.LEFT);
  }

  public String getCurrency() {
    return currency;
  }

  public void renderCurrencyLabel(Component component) {
    JLabel label = (JLabel) component;
    // When not flagged total, the text is the localized TOTAL word, three spaces, then the
    // currency, e.g. TOTAL   EUR.
    String text = total ? getCurrency() : (Language.get("TOTAL") + "   " + getCurrency());
    label.setText(text);
    label.setHorizontalAlignment(SwingConstants.LEFT);
  }

  public void renderValue(Component component) {
    if (total) return;
    JLabel label = (JLabel) component;
    // Text is replaced only when the client has status text. Otherwise the previous text stays,
    // but it is still centered.
    if (client().hasStatusText()) {
      label.setText(client().formatter().format(client().status().value()));
    }
    label.setHorizontalAlignment(SwingConstants.CENTER);
  }

  public void renderCurrency(Component component) {
    JLabel label = (JLabel) component;
    label.setHorizontalAlignment(SwingConstants.LEFT);
    label.setText(getCurrency());
    label.setIcon(null);
  }

  /**
   * The boolean both selects the accumulated price and appends "%". For example, a value of 12.5
   * shows as 12.5 followed by %. Every path ends right-aligned, which overrides the left alignment
   * renderIcon sets. A positive count highlights the background even when there is no value.
   */
  public void renderWithSuffix(Component component, boolean withSuffix) {
    JLabel label = (JLabel) component;
    if (isReady()) renderIcon(label);
    double value = getPriceValue(withSuffix);
    if (getIntValue() > 0) {
      component.setBackground(Colors.HIGHLIGHT);
    }

    if (value == Double.MAX_VALUE) {
      label.setHorizontalAlignment(SwingConstants.RIGHT);
      return;
    }

    double converted = convertValue(value);
    String v = isCurrencyMode() ? NumberUtils.formatAmount(converted) :
        NumberUtils.formatNumber(converted);
    label.setText(v + (withSuffix ? "%" : ""));
    label.setHorizontalAlignment(SwingConstants.RIGHT);
  }

  /**
   * With no listener set, the result is MAX_VALUE. The accumulative path sums priceOperand and
   * accumulatedOperand across sizeLayout through table.accumulate.
   */
  public double getPriceValue(boolean accumulative) {
    if (listeners == null) return Double.MAX_VALUE;
    if (accumulative) {
      AccumulatingSum sum = new AccumulatingSum(priceOperand, accumulatedOperand);
      getTable().accumulate(sum, sizeLayout());
      return sum.getSum();
    }
    return computeValue(priceOperand, sizeLayout());
  }

  /**
   * A missing value becomes 0, and any other value is truncated by the cast. For example, 2.9
   * gives 2 and -0.5 gives 0.
   */
  public int getIntValue() {
    double value = computeValue(countOperand, countLayout());
    return value == Double.MAX_VALUE ? 0 : (int)value;
  }

  public void renderNumber(Component component) {
    JLabel label = (JLabel) component;
    if (isReady()) renderIcon(label);
    double value = getDisplayValue();
    if (value != Double.MAX_VALUE) {
      double converted = convertValue(value);
      String v = isCurrencyMode() ? NumberUtils.formatAmount(converted) :
          NumberUtils.formatNumber(converted);
      label.setText(v);
    }
    label.setHorizontalAlignment(SwingConstants.RIGHT);
  }

  public double getDisplayValue() {
    return computeValue(displayOperand, sizeLayout());
  }

  /**
   * Without a table, or with neither a listener nor a subscription, the value stays MAX_VALUE and
   * the label text is left as it was.
   */
  public void renderSummary(Component component) {
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        value = table.calculate(summaryValue, sizeLayout(), true);
      }
    }

    setValueLabel(component, value, true);
  }

  public void renderPlainTotal(Component component) {
    setValueLabel(component, getPlainTotal(), true);
  }

  public void renderPercent(Component component) {
    JLabel label = (JLabel) component;
    double pct = getPercentValue();
    // A missing percentage clears the text rather than leaving the old one.
    String text = pct == Double.MAX_VALUE ? "" :
        (PctPositionValueColumn.format(this, pct));
    label.setText(text);
    if (isReady()) {
      // the icon sets its own alignment
      renderIcon(label);
      return;
    }
    label.setHorizontalAlignment(SwingConstants.RIGHT);
  }

  private void renderIcon(JLabel label) {
    label.setIcon(Icons.READY.getIcon());
    label.setHorizontalAlignment(SwingConstants.LEFT);
  }

  /**
   * For the base currency, the pip value is added to a present result. For example, a calculated
   * 1000 with pip 2.5 gives 1002.5. A MAX_VALUE result is never adjusted.
   */
  public double getTotalPrimary() {
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        value = table.calculate(totalPrimaryValue, valueLayout(), true);
        if(value != Double.MAX_VALUE) {
          if(NumberUtils.isSame(getSymbol(),
              client().accountData().baseCurrency())) {
            value+=getPipValue();
          }
        }
      }
    }
    return value;
  }

  /**
   * Returns true if the table reports the default layout ready and data
   * has been loaded.
   */
  public boolean isReady() {
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        // defaultLayout() is null unless a subclass overrides it. The table decides readiness for
        // that layout, and the loaded flag must also be set.
        boolean ready = table.isReady(defaultLayout());
        return ready && loaded;
      }
    }
    return false;
  }

  public double getMaxTotal() {
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        value = table.calculate(maxTotalValue, rowLayout(), true);
        if(value != Double.MAX_VALUE) {
          if(NumberUtils.isSame(getSymbol(),
              client().accountData().baseCurrency())) {
            // The maximum absorbs only a positive pip value and the minimum only a negative one.
            // With pip -3, the maximum is unchanged and the minimum drops by 3.
            value+=Math.max(getPipValue(),0.0);
          }
        }
      }
    }
    return value;
  }

  public double getMinTotal() {
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        value = table.calculate(minTotalValue, rowLayout(), true);
        if(value != Double.MAX_VALUE) {
          if(NumberUtils.isSame(getSymbol(),
              client().accountData().baseCurrency())) {
            value+=Math.min(getPipValue(),0.0);
          }
        }
      }
    }
    return value;
  }


  /**
   * The same gated calculation over rowLayout, without any pip adjustment.
   */
  public double getPlainTotal(){
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (table != null) {
      if (listeners != null || subscription != null) {
        value = table.calculate(plainTotalValue, rowLayout(), true);
      }
    }
    return value;
  }

  /**
   * These three calculate over priceLayout with no listener or subscription gate, so they need the
   * row to belong to a table.
   */
  public double getQuantityValue() {
    return getTable().calculate(quantityValue, priceLayout(), true);
  }

  public double getAmountValue() {
    return getTable().calculate(amountValue, priceLayout(), true);
  }

  public double getRateValue() {
    return getTable().calculate(rateValue, priceLayout(), true);
  }

  /**
   * Converted total primary as a percentage of net liquidation. For example, 2500 against 50000
   * gives 5.0. A zero balance or a missing total yields MAX_VALUE.
   */
  public double getPercentValue() {
    double currentBalance = client().accountData().netLiquidation();
    double totalPrice = convertPrice(getTotalPrimary());
    if (currentBalance == 0) return Double.MAX_VALUE;
    if (totalPrice == Double.MAX_VALUE) return Double.MAX_VALUE;
    return 100 * (totalPrice / currentBalance);
  }

  public void renderConverted(Component component, boolean inRate) {
    if (getIntValue() > 0) {
      component.setBackground(Colors.HIGHLIGHT);
    }
    setValueLabel(component, getConvertedValue(inRate), isCurrencyMode());
  }

  public double getConvertedValue(boolean inRate) {
    // convertedOperand is static and shared by every row, so the inRate flag must be set just
    // before each computation.
    convertedOperand.setInRate(inRate);
    return computeValue(convertedOperand, sizeLayout());
  }

  public void renderWithLayout1(Component component) {
    setValueLabel(component, getTable().calculate(valueLayout1, priceLayout(), true));
  }

  public void renderWithLayout2(Component component) {
    setValueLabel(component, getTable().calculate(valueLayout2, priceLayout(), true));
  }

  public void renderWithLayout3(Component component) {
    setValueLabel(component, getTable().calculate(valueLayout3, priceLayout(), true));
  }

  public void renderWithLayout4(Component component) {
    setValueLabel(component, getTable().calculate(valueLayout4, priceLayout(), true));
  }

  public void renderWithLayout5(Component component) {
    setValueLabel(component, getTable().calculate(valueLayout5, priceLayout(), true));
  }

  public void renderQuantity(Component component) {
    setValueLabel(component, getQuantityValue(), true);
  }

  public void renderAmount(Component component) {
    setValueLabel(component, getAmountValue(), true);
  }

  public void renderRate(Component component) {
    setValueLabel(component, getRateValue(), true);
  }

  public void renderTotalPrimary(Component component) {
    setValueLabel(component, getTotalPrimary(), isCurrencyMode(), isReady());
  }

  public void renderMaxTotal(Component component) {
    setValueLabel(component, getMaxTotal(), isCurrencyMode(), isReady());
  }

  public void renderMinTotal(Component component) {
    setValueLabel(component, getMinTotal(), isCurrencyMode(), isReady());
  }

  private void setValueLabel(Component component, double rawAmount,
      boolean currencyMode)
  {
    setValueLabel(component, rawAmount, currencyMode, false);
  }

  /**
   * Alignment is set before the MAX_VALUE return, so empty cells are still right-aligned. A ready
   * icon sits left of the text.
   */
  private void setValueLabel(Component component, double rawAmount,
      boolean currencyMode, boolean ready)
  {
    JLabel label = (JLabel) component;
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    if (rawAmount == Double.MAX_VALUE) return;
    double amntValue = convertValue(rawAmount);
    String value = currencyMode ? NumberUtils.formatAmount(amntValue) :
      NumberUtils.formatNumber(amntValue);
    if (ready) {
      label.setIcon(Icons.READY.getIcon());
      label.setHorizontalTextPosition(SwingConstants.RIGHT);
    }
    label.setText(value);
  }

  /**
   * The two-argument form formats as a plain number and never shows the ready icon.
   */
  private void setValueLabel(Component component, double rawAmount){
    setValueLabel(component, rawAmount, false);
  }

  /**
   * Gated only on listeners, not on the subscription. Without listeners or a table the result is
   * MAX_VALUE, and results NumberUtils.isInvalid rejects are mapped to MAX_VALUE too.
   */
  private double computeValue(Operand operation, TableLayout layout) {
    double value = Double.MAX_VALUE;
    RowTable table = getTable();
    if (listeners != null) {
      if (table == null) return value;
      value = table.calculate(new OperandValue(operation), layout, true);
      if (NumberUtils.isInvalid(value)) value = Double.MAX_VALUE;
    }
    return value;
  }


  @Override
  public double getValue(ValueKey operation, boolean onDemand) {
    // Keys that are not RowValueKeys get MAX_VALUE. Any other key computes its value from this
    // row.
    if(!(operation instanceof RowValueKey)) return Double.MAX_VALUE;
    return ((RowValueKey)operation).getValue(this);
  }

  private static boolean isCurrencyMode(){
    return client().settings().display().isCurrencyMode();
  }

  /**
   * Operands and value functions are shared by every instance and built with a null argument. Rows
   * supply their own context through the table calculation.
   */
  private static final ConvertedValueOperand convertedOperand
      = new ConvertedValueOperand(null);
  private static final PriceOperand priceOperand
      = new PriceOperand(null);
  private static final AccumulatedOperand accumulatedOperand
      = new AccumulatedOperand(null);
  private static final DisplayOperand displayOperand
      = new DisplayOperand(null);
  private static final CountOperand countOperand
      = new CountOperand(null);
  private static final ValueFunction valueLayout1
      = new FirstLayoutValue();
  private static final ValueFunction valueLayout2
      = new SecondLayoutValue();
  private static final ValueFunction valueLayout3
      = new ThirdLayoutValue();
  private static final ValueFunction valueLayout4
      = new FourthLayoutValue();
  private static final ValueFunction valueLayout5
      = new FifthLayoutValue();
  private static final ValueFunction totalPrimaryValue
      = new TotalPrimaryValue();
  private static final ValueFunction maxTotalValue
      = new MaxTotalValue();
  private static final ValueFunction minTotalValue
      = new MinTotalValue();
  private static final ValueFunction plainTotalValue
      = new PlainTotalValue();
  private static final ValueFunction summaryValue
      = new SummaryValue();
  private static final ValueFunction quantityValue
      = new QuantityValue();
  private static final ValueFunction amountValue
      = new AmountValue();
  private static final ValueFunction rateValue
      = new RateValue();

  /**
   * Null means no listener has been added since creation or the last clearListeners. Removing the
   * last listener leaves an empty set, which still passes the listeners != null checks.
   */
  private Set listeners;
  private Subscription subscription;
  private boolean total;
  private boolean loaded;


  /**
   * attach runs with 100 on every call, even if the listener is already in the set, where the
   * duplicate is ignored.
   */
  public void addListener(RowListener listener) {
    listener.attach(this, 100);
    if (listeners == null) listeners = new HashSet();
    listeners.add(listener);
    fireChanged();
  }

  /**
   * Null or unregistered listeners are ignored. Only a listener that was actually held is detached
   * and announced.
   */
  public void removeListener(RowListener listener) {
    if (listener == null) return;
    if (listeners == null || !listeners.contains(listener)) return;
    listeners.remove(listener);
    listener.detach(this);
    fireChanged();
  }

  @Override
  public void clearListeners() {
    // Each listener is detached and the set is dropped without firing a change.
    if (listeners == null) return;
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext()) {
      RowListener listener = (RowListener) iterator.next();
      if (listener != null) listener.detach(this);
    }
    listeners = null;
  }

  @Override
  public void updateOrders() {
    int rowCount = getTable().getRowCount();
    // Scans every table row. Rows holding order info whose currency equals this symbol pass its
    // base info to updateOrder.
    for (int i = 0; i < rowCount; i++) {
      AbstractRow row = getTable().getRow(i);
      if (row != null && row.hasOrder() &&
          row.getOrderInfo() != null &&
          row.getOrderInfo().getCurrency().equals(getSymbol())) {

        updateOrder(row.getOrderInfo().getBaseInfo());
      }
    }
  }

  public void subscribe() {
    // Registers this row on a market-data subscription for its currency in the client's session,
    // so every update reaches onUpdate.
    subscription = client().marketData().
        subscribe(client().session(), currency);
    subscription.addListener(this);
  }

  public void unsubscribe() {
    // Calling it when not subscribed does nothing.
    if (subscription == null) {
      return;
    }
    subscription.removeListener(this);
    subscription = null;
  }

  public void onUpdate(SubscriptionUpdate m) {
    fireChanged();
  }

  /**
   * Spread is the account reference price minus the bid from a fresh BidValue over a BidLayout.
   * For example, 1.1050 - 1.1040 = 0.0010. A missing bid gives MAX_VALUE.
   */
  public static double computeSpread(RowTable table){
    double bid = table.
        calculate(new BidValue(),
          new BidLayout(),
          true);
    if(bid == Double.MAX_VALUE) return Double.MAX_VALUE;
    double referencePrice = ClientApp.instance().accountData().referencePrice();
    return referencePrice-bid;
  }

  public static double getPipValue(){
    return client().accountData().pipValue();
  }

  public double convertPrice(double value) {
    return ClientApp.instance().accountData().convert(value, getSymbol());
  }

  /**
   * Listener callback. An argument that is not a SubscriptionUpdate throws ClassCastException.
   */
  public void onUpdate(Object o) {
    onUpdate((SubscriptionUpdate) o);
  }
}
