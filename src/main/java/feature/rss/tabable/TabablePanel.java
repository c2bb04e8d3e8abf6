package feature.rss.tabable;

import java.awt.BorderLayout;
import java.util.List;

import pelbetec.HotkeyMgr;

import trader.action.ActionManager;
import trader.tab.BaseTab;
import trader.tab.TabPanel;

/**
 * The panel of a tab. The tab hears onTabableReady once the panel is shown.
 */
public abstract class TabablePanel extends TabPanel {

  private BaseTab tab;

  public TabablePanel(BaseTab tab) {
    setLayout(new BorderLayout());
    this.tab = tab;
  }

  public abstract List getItems();

  public abstract ActionManager getActions();

  public abstract HotkeyMgr getHotkeys();

  @Override
  public void addNotify() {
    super.addNotify();
    if (tab != null)
      tab.onTabableReady();
  }

  public void dispose() {
    removeAll();
    tab = null;
  }

}
