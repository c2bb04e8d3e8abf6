/*
 * Shows news items in a Swing table. The panel joins the shared news model in its constructor and
 * leaves it in destroy. Batches arrive from the model and are merged into the panel's own list
 * without duplicates. filterItems then makes a list the shown one and tells the table model to
 * reload. The table model, the row values and the selection text all read rows by index from the
 * shown list, so shown must only change together with fireTableDataChanged.
 */
package feature.rss.newswire;

import feature.rss.AggregatorSource;
import feature.rss.FeedCallback;
import feature.rss.NewsBatch;
import feature.rss.NewsList;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import standin.BrokerServer;

/**
 * A table of news items. Items arrive through the feed callback into the news list; the table
 * shows the list as filterItems passed it on. Unless read-only, the selected item's text is shown
 * below the table.
 */
public class NewswirePanel extends JPanel implements FeedCallback {

  private final String[] columns;
  private final NewsList newsList = new NewsList();
  private final FilterSettings filterSettings = new FilterSettings();
  /**
   * createRow runs during field setup, before any subclass field is assigned, so an override can
   * read only state that already exists at that point.
   */
  private final NewswireRow row = createRow();
  private final JLabel header = new JLabel();
  private final JTextArea text = new JTextArea(4, 40);
  /**
   * The model only keeps this reference and reads columns and rows later, so building it before
   * the table exists is fine.
   */
  private final NewswireTableModel model = new NewswireTableModel(this);
  private final JTable table;
  /**
   * Starts as the full list so the table model has a list to read before the first filterItems
   * call.
   */
  private NewsList shown = newsList;

  public NewswirePanel(String[] columns, AggregatorSource mode, NewswireContext context) {
    super(new BorderLayout());
    this.columns = columns;
    table = new JTable(model);
    text.setEditable(false);
    text.setLineWrap(true);
    table.getSelectionModel().addListSelectionListener(new NewswireSelectionListener(this));
    add(header, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    // The base isReadOnly returns true, so here the text area is never added; an override is
    // called from the constructor.
    if (!isReadOnly())
      add(new JScrollPane(text), BorderLayout.SOUTH);
    // Registers with the shared news model; until destroy removes it, the model keeps feeding this
    // panel batches.
    jclient.ClientApp.getInstance().getFeedManager().getNewsModel().addList(this);
  }

  public boolean isReadOnly() { return true; }

  public boolean isAllReports() { return true; }

  protected NewswireRow createRow() { return new NewswireRow(); }

  public void destroy() { jclient.ClientApp.getInstance().getFeedManager().getNewsModel().removeList(this); }

  public NewsList getNewsList() { return newsList; }

  public FilterSettings getFilterSettings() { return filterSettings; }

  /**
   * Shows the given items.
   */
  public NewsList filterItems(NewsList items) {
    shown = items;
    header.setText(isAllReports() ? "All reports" : "Reports of the selected contract");
    model.fireTableDataChanged();
    return items;
  }

  protected void addItems(NewsBatch batch) {
    newsList.addAll(batch);
    // Each batch re-filters and redraws the whole list, not only the new items.
    filterItems(newsList);
  }

  public void received(NewsBatch batch) { addItems(batch); }

  /**
   * Filters the news list again and shows it.
   */
  public void refresh() { filterItems(newsList); }

  public NewsList getShownItems() { return shown; }

  public Set getTableSelection() {
    Set result = new HashSet();
    // Selected indices are used directly on the shown list, which matches only because no row
    // sorter is set on the table.
    for (int index : table.getSelectedRows())
      result.add(shown.getItems().get(index));
    return result;
  }

  public void setPopupMenu(JPopupMenu menu) { table.setComponentPopupMenu(menu); }

  public void applyFont(Font font) {
    table.setFont(font);
    // Row height is the font height plus 2, so a font 14 pixels high gives 16-pixel rows.
    table.setRowHeight(table.getFontMetrics(font).getHeight() + 2);
  }

  static String[] columnsOf(NewswirePanel panel) { return panel.columns; }

  static Object valueAt(NewswirePanel panel, int index, int column) {
    return panel.row.getValue((BrokerServer.Report)panel.shown.getItems().get(index), column);
  }

  static void showText(NewswirePanel panel) {
    int index = panel.table.getSelectedRow();
    // getSelectedRow returns -1 when nothing is selected, and that clears the text.
    panel.text.setText(index < 0 ? "" : ((BrokerServer.Report)panel.shown.getItems().get(index)).text);
  }

}
