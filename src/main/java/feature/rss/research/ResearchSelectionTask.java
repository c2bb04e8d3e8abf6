/*
 * Runnable that resolves the first security of the selection through the active tab's resolver and
 * applies it to the listener's panel. It expects a non-empty list, which the listener checks
 * before creating it.
 */
package feature.rss.research;

import jsecdef.SecurityList;

class ResearchSelectionTask implements Runnable {

  final SecurityList items;
  final ResearchSelectionListener listener;

  ResearchSelectionTask(ResearchSelectionListener listener, SecurityList items) {
    this.listener = listener;
    this.items = items;
  }

  public void run() {
    listener.owner.applySelection(ResearchPanel.getActiveTab().getResolver().resolve(items.get(0)));
  }

}
