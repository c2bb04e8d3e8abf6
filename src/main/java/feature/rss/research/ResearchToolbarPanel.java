/*
 * Basic panel for the research toolbar whose maximum size allows any width but keeps the preferred
 * height, so a layout can stretch it only sideways.
 */
package feature.rss.research;

import java.awt.Dimension;

import jtable.basic.BasicPanel;
import jtable.basic.BasicPanelModel;

class ResearchToolbarPanel extends BasicPanel {

  final ResearchToolbar owner;

  ResearchToolbarPanel(ResearchToolbar toolbar, BasicPanelModel parent) {
    super(parent);
    owner = toolbar;
  }

  @Override
  public Dimension getMaximumSize() { return new Dimension(Integer.MAX_VALUE, getPreferredSize().height); }

}
