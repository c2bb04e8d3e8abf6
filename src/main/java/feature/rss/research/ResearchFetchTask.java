/*
 * Fetch task for research items that gives its base task a titled subtask and aggregators limited
 * to research-only sources. Both aggregator factories go through the view's feed service and pass
 * the same callback, source tag, capability and view settings. They differ only in the item set.
 * createAggregate copies the items given at construction into a new HashSet. createAggregateFor
 * passes the set it receives as it is.
 */
package feature.rss.research;

import feature.rss.Aggregator;
import feature.rss.AggregatorSource;
import feature.rss.FeedCallback;
import feature.rss.newswire.SourceCapability;

import java.util.Collection;
import java.util.HashSet;

import trader.common.tag.EngineTag;

class ResearchFetchTask extends ResearchBaseTask {

  final ResearchView owner;
  final Collection items;
  final FeedCallback callback;

  ResearchFetchTask(ResearchView view, ResearchMode mode, ResearchReportFilter filter, int limit, Collection items, FeedCallback callback) {
    super(view, mode, filter, limit);
    owner = view;
    this.items = items;
    this.callback = callback;
  }

  @Override
  protected ResearchSubTask createSubTask(ResearchBaseTask parent) {
    return new ResearchSubTask(EngineTag.FETCH_TITLE.text(), parent, ResearchView.getSettings(owner));
  }

  @Override
  protected Aggregator createAggregate() {
    // A new HashSet is built from items on each call, so duplicate items collapse and the
    // aggregator does not get the caller's collection.
    return ResearchView.getFeedService()
        .createAggregator(new HashSet(items), callback, AggregatorSource.RESEARCH, SourceCapability.RESEARCH_ONLY, ResearchView.getSettings(owner), null, true);
  }

  @Override
  protected Aggregator createAggregateFor(HashSet items) {
    return ResearchView.getFeedService()
        .createAggregator(items, callback, AggregatorSource.RESEARCH, SourceCapability.RESEARCH_ONLY, ResearchView.getSettings(owner), null, true);
  }

}
