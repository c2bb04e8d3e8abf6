/*
 * Runnable that refreshes the research panel only if ResearchPanel.isSearchDue accepts the current
 * time in milliseconds.
 */
package feature.rss.research;

class ResearchRefreshTask implements Runnable {

  final ResearchPanel owner;

  ResearchRefreshTask(ResearchPanel panel) {
    owner = panel;
  }

  public void run() {
    if (ResearchPanel.isSearchDue(System.currentTimeMillis()))
      ResearchPanel.refresh(owner);
  }

}
