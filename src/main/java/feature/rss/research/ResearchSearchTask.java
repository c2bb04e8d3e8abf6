/*
 * Pushes the panel's current search text into its newswire; setSearchText then queues a table
 * refresh.
 */
package feature.rss.research;

class ResearchSearchTask implements Runnable {

  final ResearchPanel owner;

  ResearchSearchTask(ResearchPanel panel) { owner = panel; }

  public void run() { ResearchPanel.setSearchText(owner, owner.getSearchText()); }

}
