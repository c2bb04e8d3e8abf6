package feature.rss.research;

import java.util.List;

/**
 * The research items of one provider and filter.
 */
public class ResearchReport {

  private final List items;

  ResearchReport(List items) { this.items = items; }

  List getItems() { return items; }

}
