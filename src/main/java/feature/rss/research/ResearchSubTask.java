package feature.rss.research;

import feature.rss.newswire.FilterSettings;

/**
 * Runs the parent's aggregator, showing the title in the view while it fetches.
 */
class ResearchSubTask implements Runnable {

  final String title;
  final ResearchBaseTask parent;
  final FilterSettings settings;

  ResearchSubTask(String title, ResearchBaseTask parent, FilterSettings settings) {
    this.title = title;
    this.parent = parent;
    this.settings = settings;
  }

  public void run() {
    parent.view.setStatus(title);
    parent.createAggregate().run(parent.limit);
    parent.view.setStatus(null);
  }

}
