package jclient;

import jalrorio.ComboLeg;

import jexec.SegmentSize;

/**
 * A row of the combo summary: the segment, the combo units it covers, and for each leg the filled
 * size (what the units need less the size still to fill) over the size the units need; a partly
 * filled leg is highlighted. The total row sums rows.
 */
class SegmentRow {
    private final String m_label;
    private final int m_index;
    private final int[] m_filled = new int[2];
    private final int[] m_total = new int[2];
    int segmentCount;

    SegmentRow(ComboSummary summary, String label, int index) {
        m_label = label;
        m_index = index;
    }

    void setLeg(int i, ComboLeg leg, SegmentSize size, int count) {
        m_total[i] = Math.abs(count * leg.getRatio());
        m_filled[i] = m_total[i] - (size == null ? 0 : Math.abs(size.getSize()));
    }

    void add(SegmentRow row) {
        segmentCount += row.segmentCount;
        for (int i = 0; i < 2; i++) {
            m_filled[i] += row.m_filled[i];
            m_total[i] += row.m_total[i];
        }
    }

    void appendTo(StringBuilder sb) {
        Object[] cells = new Object[4];
        cells[0] = m_index < 0 ? m_label : m_index + ": " + m_label;
        cells[1] = new HtmlCell(String.valueOf(segmentCount), false);
        for (int i = 0; i < 2; i++) {
            cells[i + 2] = new HtmlCell(m_filled[i] + "/" + m_total[i], m_filled[i] < m_total[i]);
        }
        ComboSummary.appendCells(sb, cells);
    }
}
