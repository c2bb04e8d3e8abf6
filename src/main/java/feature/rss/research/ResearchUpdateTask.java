/*
 * Runnable that calls ResearchPanel.update on its panel.
 */
package feature.rss.research;

class ResearchUpdateTask implements Runnable {

  final ResearchPanel owner;

  ResearchUpdateTask(ResearchPanel panel) {
    owner = panel;
  }

  public void run() { ResearchPanel.update(owner); }

}
