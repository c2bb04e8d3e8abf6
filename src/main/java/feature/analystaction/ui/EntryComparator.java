/*
 * Orders list entries by the position of their region in the list's region order. Each region's
 * header entry goes before the other entries of that region, and entries within one region are
 * ordered by their sort key.
 */
package feature.analystaction.ui;

import java.util.Comparator;

class EntryComparator implements Comparator {

    public EntryComparator() {}

    public int compare(Object first, Object second) {
        return compareEntries((AnalystEntry) first, (AnalystEntry) second);
    }

    /**
     * Example: the header of the region at index 1 compared with an entry of region 1 gives 0 from
     * the index comparison, so -1 puts the header first; compared with an entry of region 2 it
     * gives -1 from the indices alone. Two headers compare by index only. A region absent from the
     * order gets index -1 from indexOf and sorts ahead of every listed region.
     */
    public int compareEntries(AnalystEntry first, AnalystEntry second) {
        boolean isFirstRegion = AnalystActionList.isRegionEntry(first);
        boolean isSecondRegion = AnalystActionList.isRegionEntry(second);
        
        if (isFirstRegion && isSecondRegion) {
            RegionEntry firstRegion = (RegionEntry) first;
            RegionEntry secondRegion = (RegionEntry) second;
            return new Integer(AnalystActionList.regionOrder().indexOf(firstRegion.getHeaderRegion()))
                    .compareTo(new Integer(AnalystActionList.regionOrder().indexOf(secondRegion.getHeaderRegion())));
        }
        
        // A region entry sorts before the other entries of its region
        if (isFirstRegion) {
            RegionEntry firstRegion = (RegionEntry) first;
            Integer ret = new Integer(AnalystActionList.regionOrder().indexOf(firstRegion.getHeaderRegion()))
                .compareTo(new Integer(AnalystActionList.regionOrder().indexOf(second.getRegion())));
            return ret.intValue() != 0 ? ret : -1;
            
        }
        
        if (isSecondRegion) {
            RegionEntry secondRegion = (RegionEntry) second;
            Integer ret = new Integer(AnalystActionList.regionOrder().indexOf(first.getRegion()))
                .compareTo(new Integer(AnalystActionList.regionOrder().indexOf(secondRegion.getHeaderRegion())));
            return ret.intValue() != 0 ? ret : 1;
            
        }
        
        Integer region = new Integer(AnalystActionList.regionOrder().indexOf(first.getRegion()))
            .compareTo(new Integer(AnalystActionList.regionOrder().indexOf(second.getRegion())));
        
        return region.intValue() != 0 ? region 
                : first.getSortKey().compareTo(second.getSortKey());
    }
}
