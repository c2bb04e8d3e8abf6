/*
 * Wraps a table's model in a SortableTableModel and its header in a SortableHeader, so a header
 * click reaches sortOnClick, which updates the sort state and schedules a paged sort. The
 * package's tasks call back into sortAndRun and requestPage. Pages are cut from the sorted array
 * kept in m_sorted and gathered in m_collected until the last page arrives, and then the order is
 * applied. Rows still waiting for market data then get pending requests. These are queued and
 * aborted together on the next sort or on dispose.
 */
package jcolumn.sort;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import jclient.TickerRow;
import jclient.record.PagePosition;

import jtable.basic.PageResult;

import jutils.NumberUtils;
import jutils.Setting;

/**
 * Sorts a table on a header click; the sorted rows are fetched page by page, and rows whose
 * market data has not arrived are sorted again when it does.
 */
public class SortController {
    private final JTable m_table;
    private final SortableTableModel m_model;
    private final SortRequestQueue m_queue = new SortRequestQueue();
    private final Setting m_removeDataListener = new Setting(true);
    private int[] m_sorted;
    private int[] m_collected;
    private Window m_progressWindow;
    private boolean m_disposed;

    /** Makes the table sortable by a click on its column headers. */
    public static SortController install(JTable table) {
        return new SortController(table);
    }

    private SortController(JTable table) {
        m_table = table;
        // Automatic column creation is switched off while the model is swapped, so the table keeps
        // its existing columns and their widths. The caller's setting is restored afterwards.
        boolean autoCreate = table.getAutoCreateColumnsFromModel();
        table.setAutoCreateColumnsFromModel(false);
        m_model = new SortableTableModel(table.getModel());
        table.setModel(m_model);
        table.setAutoCreateColumnsFromModel(autoCreate);
        table.setTableHeader(new SortableHeader(table.getColumnModel(), this));
        // Added after our own setModel, so only a later model swap fires it. That swap leaves this
        // controller's wrapper out of the table, so the controller disposes itself.
        table.addPropertyChangeListener("model", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                dispose();
            }
        });
    }

    public boolean isDisposed() {
        return m_disposed;
    }

    public void dispose() {
        // The flag makes later header clicks do nothing, and abortAll cancels every request still
        // waiting for a snapshot.
        m_disposed = true;
        m_queue.abortAll();
    }

    public SortColumnType columnTypeAt(int column) {
        return m_model.columnTypeAt(column);
    }

    public boolean isAscending() {
        return m_model.getSortState().isAscending();
    }

    void sortOnClick(int viewColumn) {
        // columnAtPoint gives -1 for a click beside all columns.
        if (viewColumn < 0 || m_disposed)
            return;
        // The view index is converted because the user may have dragged columns into a different
        // order from the model.
        SortColumnType type = columnTypeAt(m_table.convertColumnIndexToModel(viewColumn));
        if (type == SortColumnType.NONE)
            return;
        // Clicking the same column again flips the direction; clicking another column makes it
        // primary and ascending.
        m_model.getSortState().select(type);
        m_table.getTableHeader().repaint();
        // The progress window is shown only when the table holds more than one page of rows, for
        // example 51 or more, and is on screen. It is created once, reused, and moved over the
        // table each time.
        if (m_model.getRowCount() > PageSorter.PAGE_SIZE && m_table.isShowing()) {
            if (m_progressWindow == null) {
                m_progressWindow = new JWindow(SwingUtilities.getWindowAncestor(m_table));
                ((JWindow) m_progressWindow).getContentPane().add(new JLabel(" Sorting... "));
                m_progressWindow.pack();
            }
            m_progressWindow.setLocationRelativeTo(m_table);
            m_progressWindow.setVisible(true);
        }
        // The sort is left to a later task in SORT mode, starting from the first page's bid. The
        // HideWindowTask is passed along as the step to run after it.
        NumberUtils.runLater(new SortThenRunTask(this, PageSorter.PageSortingMode.SORT, PagePosition.FIRST.bid(), new HideWindowTask(this)));
    }

    static Window progressWindow(SortController sorter) {
        return sorter.m_progressWindow;
    }

    /**
     * Gives the model column of the primary sort type, which is -1 while no column has been
     * chosen.
     */
    static int sortColumnIndex(SortController sorter) {
        return sorter.m_model.getSortState().primary().column();
    }

    /** Fetches the sorted rows page by page, shows them, then runs postSort. */
    static void sortAndRun(final SortController sorter, long fromPageBid, final Runnable postSort) {
        // The type and direction are read once, so every page of this run uses the same sort even
        // if the user clicks again in the meantime.
        final SortColumnType type = sorter.m_model.getSortState().primary();
        final boolean ascending = sorter.isAscending();
        sorter.m_collected = new int[0];
        NumberUtils.runLater(new SortRequestTask(sorter, type, ascending, PageSorter.PageSortingMode.SORT, fromPageBid, 0, new SortCallback() {
            public void onResult(PageResult rc) {
                // Appends the page to what has been collected so far; for example, 50 collected
                // rows and a page of 30 make an array of 80.
                int[] rows = Arrays.copyOf(sorter.m_collected, sorter.m_collected.length + rc.rows().length);
                System.arraycopy(rc.rows(), 0, rows, sorter.m_collected.length, rc.rows().length);
                sorter.m_collected = rows;
                if (!rc.isLast()) {
                    // Each further page is asked for in REFRESH mode from the returned bid and
                    // next offset, reusing this same callback. Later pages therefore come from the
                    // sort made for the first page.
                    NumberUtils.runLater(new SortRequestTask(sorter, type, ascending, PageSorter.PageSortingMode.REFRESH, rc.bid(), rc.nextOid(), this));
                    return;
                }
                // The order is applied only after the last page. Snapshot waits are then
                // registered against that order, and postSort runs last.
                sorter.m_model.applyOrder(rows);
                sorter.waitForSnapshots();
                postSort.run();
            }
        }));
    }

    /** One page of rows in sort order; SORT mode sorts first, later pages come from that sort. */
    static void requestPage(SortController sorter, PageSorter.PageSortingMode mode, SortColumnType type, boolean ascending, PagePosition position, SortCallback callback) {
        // Only SORT mode, or a first call with no sort yet, computes a fresh sort. REFRESH pages
        // slice the stored array, so the pages fit together.
        if (mode == PageSorter.PageSortingMode.SORT || sorter.m_sorted == null)
            sorter.m_sorted = sorter.m_model.sorted();
        // Example: with 120 sorted rows and an offset of 100, from is 100, to is min(150, 120) =
        // 120, and the page is marked last. An offset past the end gives an empty last page.
        int from = Math.min(position.oid(), sorter.m_sorted.length);
        int to = Math.min(from + PageSorter.PAGE_SIZE, sorter.m_sorted.length);
        callback.onResult(new PageResult(Arrays.copyOfRange(sorter.m_sorted, from, to), position.bid() + 1, to, to == sorter.m_sorted.length));
    }

    private void waitForSnapshots() {
        // Requests left from an earlier sort are aborted first, so only rows in the new order wait
        // for data.
        m_queue.abortAll();
        // The position counts every row in view order, not only pending ones, so each request
        // keeps its row's view index.
        int position = 0;
        for (Object row : m_model.getRows()) {
            if (row instanceof TickerRow && !((TickerRow) row).isReady()) {
                TickerRow ticker = (TickerRow) row;
                PendingSortRequest request = new PendingSortRequest(this, m_queue, m_model, ticker, position, m_removeDataListener);
                m_queue.add(request);
                // Each request listens both to the contract's market data and to its record,
                // through the same object that sits in the queue.
                ticker.getContract().getMarketData().addListener(request);
                ticker.getContract().getRecord().addRecordListener(request);
            }
            position++;
        }
    }
}
