package feature.rss.research;

import java.awt.Component;

import jtable.basic.BasicPanelModel;

/**
 * The research tool strip: the contract menu and the search field.
 */
class ResearchToolbar implements BasicPanelModel {

  private final Component[] items;
  final ResearchToolbarPanel panel;

  ResearchToolbar(Component... items) {
    this.items = items;
    panel = new ResearchToolbarPanel(this, this);
  }

  public Component[] getItems() { return items; }

}
