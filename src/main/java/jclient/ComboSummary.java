/*
 * Tracks the fills of a combo order as segments kept in a map sorted by stripped exec id.
 * putSegments loads the map. updateMatchingOrderFill then shrinks one leg's size inside a segment
 * as each matching fill arrives. The query methods read the same map and the order context to sum
 * a leg's sizes, compute the size still to fill on a leg, and render an HTML table. The table is
 * built only for a combo with exactly two legs.
 */
package jclient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import jalrorio.ComboLeg;
import jalrorio.ComboLegs;
import jexec.ComboSegment;
import jexec.ExecIds;
import jexec.OrderFill;
import jexec.SegmentSize;
import jutils.NumberUtils;

import ji18n.Language;

public class ComboSummary {
    public ComboSummary(OrderContext context) {
        segments = new TreeMap();
        ctx = context;
    }

    /**
     * Keys each segment by ExecIds.strip(execId, false), so a later segment with the same stripped
     * id replaces the earlier one. Segments must be loaded here before updateMatchingOrderFill can
     * find them.
     */
    public void putSegments(ArrayList comboSegments) {
        for(Iterator i = comboSegments.iterator(); i.hasNext();)
        {
            ComboSegment segment = (ComboSegment)i.next();
            String execID = segment.getExecId();
            String strippedID = ExecIds.strip(execID, false);
            segments.put(strippedID, segment);
        }

    }

    /**
     * Finds the segment by stripped exec id, then finds the SegmentSize for the fill's conid,
     * logging and returning if either is absent. It shrinks the magnitude and keeps the sign.
     * Example: old size -10 and fill size 4 give 10 - 4 = 6, which is negated to -6. A fill of 12
     * gives -2, which is logged and leaves the size unchanged.
     */
    public void updateMatchingOrderFill(OrderFill orderFill, String execID)
    {
        String strippedEID = ExecIds.strip(execID, false);
        ComboSegment segment = (ComboSegment)segments.get(strippedEID);
        if(segment == null)
        {
            NumberUtils.log("Can't find comboSegment when updateMatchingOrderFill");
            return;
        }
        SegmentSize segmentSize = segment.getSegmentSize(orderFill.getConid());
        if(segmentSize == null)
        {
            NumberUtils.log("Can't find SegmentSize when updateMatchingOrderFill");
            return;
        }

        int oldSize = segmentSize.getSize();
        // A zero size has nothing left to reduce, so the fill is ignored without logging.
        if(oldSize == 0)
            return;

		// A repeat of the last recorded exec id only raises a warning; the size is still reduced
		// below.
		boolean alreadyMatched = jutils.NumberUtils.sameValue(execID, segmentSize.getExecId());
        if(alreadyMatched)
            NumberUtils.warn("Same execId updated already?? " + execID);


        int realSize = orderFill.getSize();
        int newSize = Math.abs(oldSize) - Math.abs(realSize);
        if(newSize < 0)
        {
            NumberUtils.log("Wrong matching update size from "+oldSize+"-" +realSize);
            return;
        }
        if(oldSize < 0)
            newSize = -newSize;

        segmentSize.setSize(newSize);
		// Stores the exec id so that the next fill carrying the same id triggers the warning
		// above.
		segmentSize.setExecId(execID);

        NumberUtils.log("updateMatchingOrderFill "+orderFill.getConid()+" "+execID+" lz "+ orderFill.getSize()+" old size " + oldSize + " new size " + newSize);
    }

    /**
     * Adds the signed size of the leg's conid across every segment, skipping segments that lack
     * that leg; an empty map gives 0. legID is a position in the contract's legs.
     */
    public int getFilledSize(int legID) {
        int totalSize = 0;
        ComboLeg leg = ctx.getContract().getLegs().getLeg(legID);
        for(Iterator i = segments.values().iterator(); i.hasNext();)
        {
            ComboSegment comboSegment = (ComboSegment)i.next();
            SegmentSize subSize = comboSegment.getSegmentSize(leg.getConid());
            if(subSize != null)
                totalSize += subSize.getSize();
        }

        return totalSize;
    }

    public boolean anySegmentFilled() {
        for(Iterator i = segments.values().iterator(); i.hasNext();)
        {
            ComboSegment comboSegment = (ComboSegment)i.next();
            if(comboSegment.isFilled())
                return true;
        }

        return false;
    }

    /**
     * For each leg, takes ceil(|size / ratio|) and returns the largest. Legs with no SegmentSize
     * or a zero size count as 0. Example: ratio 2 and size 5 give ceil(2.5) = 3; ratio 1 and size
     * -2 give 2; the result is 3.
     */
    private int maxSegmentCount(ComboSegment segment) {
        int max = 0;
        for(int i = 0; i < ctx.getContract().getLegs().size(); i++)
        {
            ComboLeg leg = ctx.getContract().getLegs().getLeg(i);
            SegmentSize size = segment.getSegmentSize(leg.getConid());
            if(size == null)
                continue;

            int subCount;
            if(size.getSize() != 0)
                subCount = (int)Math.ceil(Math.abs((double)size.getSize() / (double)leg.getRatio()));
            else
                subCount = 0;
            max = Math.max(max, subCount);
        }

        return max;
    }

    /**
     * Starts from |quantity * ratio| for the leg. For each segment it adds that segment's count
     * times the ratio, then subtracts the leg's absolute size in that segment. Example: quantity
     * 10 and ratio 1 start at 10; a segment with count 3 and leg size 2 gives 10 + 3 - 2 = 11.
     */
    public int computeRemainingSize(int restLegID) {
        ComboLeg restLeg = ctx.getContract().getLegs().getLeg(restLegID);
        int totalSize = Math.abs(ctx.getQuantity() * restLeg.getRatio());
        for(Iterator i = segments.values().iterator(); i.hasNext();)
        {
            ComboSegment comboSegment = (ComboSegment)i.next();
            int segmentCount = maxSegmentCount(comboSegment);
            SegmentSize subSize = comboSegment.getSegmentSize(restLeg.getConid());
            boolean hasSize = subSize != null && subSize.getSize() != 0;
            totalSize += segmentCount * restLeg.getRatio();
            if(hasSize)
                totalSize -= Math.abs(subSize.getSize());
        }

        return totalSize;
    }

    /**
     * Returns null unless a context exists, the contract is a combo with exactly two legs, and the
     * context shows the summary. Rows appear in the map's key order, and segments that are not
     * filled are skipped.
     */
    public String buildHtmlSummary() {
        if(ctx == null)
            return null;
        if(!ctx.getContract().isCombo())
            return null;
        if(ctx.getContract().getLegs().size() != 2)
            return null;
        if(!ctx.showsComboSummary())
            return null;

        ComboLegs comboLegs = ctx.getContract().getLegs();
        ComboLeg leg0 = comboLegs.getLeg(0);
        ComboLeg leg1 = comboLegs.getLeg(1);
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append(buildHeader(leg0.getDescription(), leg1.getDescription()));
        int idx = 0;
        // Index -1 marks the total row, which accumulates every appended segment row through add.
        SegmentRow totalRow = new SegmentRow(this, Language.get("Total"), -1);
        for(Iterator i = segments.keySet().iterator(); i.hasNext();)
        {
            String key = (String)i.next();
            ComboSegment comboSegment = (ComboSegment)segments.get(key);
            if(comboSegment == null)
                continue;
            if(!comboSegment.isFilled())
                continue;
            SegmentRow row = createRow(comboSegment, leg0, leg1, idx);
            totalRow.add(row);
            row.appendTo(sb);
            idx++;
        }

        // With a single row the total would only repeat it, so it is appended only from two rows
        // up.
        if(idx > 1)
            totalRow.appendTo(sb);
        // Closes the table that buildHeader opened; the footnote explains the asterisks in the
        // header.
        sb.append("</table><p style=\"text-align:right;\"><sup>*Filled Size/Total Size</sup></p>");
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * The row is labelled with the segment's exec id and numbered idx + 1, and both legs share the
     * segment count.
     */
    private SegmentRow createRow(ComboSegment comboSegment, ComboLeg leg0, ComboLeg leg1, int idx) {
        int segmentCount = maxSegmentCount(comboSegment);
        SegmentRow row = new SegmentRow(this, comboSegment.getExecId(), idx + 1);
        row.setLeg(0, leg0, comboSegment.getSegmentSize(leg0.getConid()), segmentCount);
        row.setLeg(1, leg1, comboSegment.getSegmentSize(leg1.getConid()), segmentCount);
        row.segmentCount = segmentCount;
        return row;
    }

    /**
     * Each item is rendered with toString, so no item may be null. Plain items are left-aligned;
     * an HtmlCell uses its own alignment and gets a grey background when highlighted.
     */
    static void appendCells(StringBuilder sb, Object items[]) {
        sb.append("<tr>");
        for(int i = 0; i < items.length; i++)
        {
            Object item = items[i];
            if (!(item instanceof HtmlCell)) {
                sb.append("<td align=\"left\">");
            } else {
                HtmlCell cell = (HtmlCell) item;
                if (cell.isHighlighted()) {
                    sb.append("<td align=\"").append(cell.getAlign()).append("\" bgcolor=\"A0A8A0\">");
                } else {
                    sb.append("<td align=\"").append(cell.getAlign()).append("\">");
                }
            }
            sb.append(item.toString());
            sb.append("</td>");
        }

        sb.append("</tr>");
    }

    /**
     * Opens a four-column table and leaves it open; buildHtmlSummary appends the rows and the
     * closing tag.
     */
    private static String buildHeader(String firstLegDescription, String secondLegDescription) {
        StringBuilder sb = new StringBuilder();
        sb.append("<p>").append(partialLegLabel).append("</p>");
        sb.append("<table width=100% border=1 style=\"padding:0\"><tr><td>").append(segmentsLabel).append("</td><td>").append(comboLabel).append("<sup>*</sup></td><td>").append(firstLegDescription).append("<sup>*</sup></td><td>").append(secondLegDescription).append("<sup>*</sup></td></tr>");
        return sb.toString();
    }

    /**
     * Maps a stripped exec id to its ComboSegment, sorted by key.
     */
    private final TreeMap segments;
    private final OrderContext ctx;
    private static final String starMarker = "<sup>*</sup>";
    /**
     * These labels are resolved once, when the class loads, through Language.get.
     */
    private static final String comboLabel = Language.get("Combo");
    private static final String partialLegLabel = Language.get("Partial_legin_size");
    private static final String segmentsLabel = Language.get("Segments");

}
