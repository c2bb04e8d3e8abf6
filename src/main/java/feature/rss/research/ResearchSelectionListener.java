/*
 * Selection callback that passes a chosen security to the research panel. A non-empty result
 * schedules a ResearchSelectionTask on the Swing event thread, and an empty result schedules the
 * panel's reset task. On cancel, the first SelectMenuItem in the panel's menu is clicked, and the
 * reset task is scheduled only if no such item exists.
 */
package feature.rss.research;

import java.awt.Window;

import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import jclient.SelectOperation;
import jclient.SelectPage;
import jclient.selectmenu.SelectMenuItem;

import jsecdef.SecurityList;
import jsecdef.SelectionCallback;

class ResearchSelectionListener implements SelectionCallback {

  final ResearchPanel owner;

  ResearchSelectionListener(ResearchPanel panel) {
    owner = panel;
  }

  public void onResult(SelectPage page, SecurityList source, SelectOperation operation) {
    // Pending state is cleared before either task is scheduled.
    ResearchPanel.clearPending();
    if (ResearchMode.guard == 0 && source.size() > 0)
      SwingUtilities.invokeLater(new ResearchSelectionTask(this, source));
    else
      SwingUtilities.invokeLater(ResearchPanel.getResetTask(owner));
  }

  // Falls back to the first selectable menu item; resets when there is none.
  public void onCancel() {
    MenuElement[] subElements = ResearchPanel.getMenu(owner).getSubElements();
    // Stays false when the menu holds no SelectMenuItem, which leads to the reset below.
    boolean done = false;
    if (ResearchMode.guard == 0) {
      for (MenuElement element : subElements) {
        if (element instanceof SelectMenuItem) {
          ((SelectMenuItem) element).doClick();
          done = true;
          break;
        }
      }
    }
    if (!done)
      SwingUtilities.invokeLater(ResearchPanel.getResetTask(owner));
  }

  /**
   * The dialog's parent window comes from the owning panel.
   */
  public Window getWindow() { return owner.getParentWindow(); }

}
