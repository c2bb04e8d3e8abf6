package feature.rss.research;

import feature.rss.newswire.NewswireRow;

import standin.BrokerServer;

/**
 * A research report row: the title shows the search term in bold.
 */
class ResearchRow extends NewswireRow {

  final ResearchNewswirePanel owner;

  ResearchRow(ResearchNewswirePanel panel) { owner = panel; }

  @Override
  public Object getValue(BrokerServer.Report item, int column) {
    if (column == 2 && !owner.showsSource())
      return "";
    if (column != 3)
      return super.getValue(item, column);
    return "<html>" + new SearchHighlighter(owner.getSearchText()).highlight(item.title, "<b>", "</b>") + "</html>";
  }

}
