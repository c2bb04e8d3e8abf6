/*
 * Keeps the research panel in step with its popup menu. Before the menu shows, the selection is
 * recomputed from the panel's target items and the panel is marked as having a visible popup. When
 * the menu hides, ResearchPanel.clearPending is called.
 */
package feature.rss.research;

import javax.swing.event.PopupMenuEvent;

import jtscomponents.PopupMenuAdapter;

class ResearchPopupListener extends PopupMenuAdapter {

  final ResearchPanel owner;

  ResearchPopupListener(ResearchPanel panel) {
    owner = panel;
  }

  @Override
  public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
    ResearchPanel.updateSelection(owner, ResearchPanel.getTargetItems(owner));
    ResearchPanel.setPopupVisible(owner, true);
  }

  @Override
  public void popupMenuWillBecomeInvisible(PopupMenuEvent event) { ResearchPanel.clearPending(); }

}
