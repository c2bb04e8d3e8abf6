/*
 * Tabable panel for the research tab that reports no items and gets its action manager and hotkey
 * manager from the client application through ResearchTab.getClient.
 */
package feature.rss.research;

import feature.rss.tabable.TabablePanel;

import java.util.List;

import trader.action.ActionManager;
import pelbetec.HotkeyMgr;

class ResearchTabable extends TabablePanel {

  final ResearchTab owner;

  ResearchTabable(ResearchTab owner, ResearchTab tab) {
    super(tab);
    this.owner = owner;
  }

  @Override
  public List getItems() {
    return null;
  }

  @Override
  public ActionManager getActions() {
    return ResearchTab.getClient().getActionManager();
  }

  @Override
  public HotkeyMgr getHotkeys() {
    return ResearchTab.getClient().getActionManager().getHotkeyManager();
  }

}
