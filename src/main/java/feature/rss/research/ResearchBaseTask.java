/*
 * A fetch task: run asks the subclass for a sub-task, passing itself, and runs that sub-task at
 * once. The sub-task reads view, limit and the aggregator back from this parent.
 */
package feature.rss.research;

import feature.rss.Aggregator;

import java.util.HashSet;

/**
 * A research fetch: its sub-task runs the aggregator that the subclass builds.
 */
abstract class ResearchBaseTask implements Runnable {

  final ResearchView view;
  final ResearchMode mode;
  final ResearchReportFilter filter;
  final int limit;

  ResearchBaseTask(ResearchView view, ResearchMode mode, ResearchReportFilter filter, int limit) {
    this.view = view;
    this.mode = mode;
    this.filter = filter;
    this.limit = limit;
  }

  protected abstract ResearchSubTask createSubTask(ResearchBaseTask parent);

  protected abstract Aggregator createAggregate();

  protected abstract Aggregator createAggregateFor(HashSet items);

  /**
   * No thread is started here, so a caller on the event thread waits until the fetch ends.
   */
  public void run() { createSubTask(this).run(); }

}
