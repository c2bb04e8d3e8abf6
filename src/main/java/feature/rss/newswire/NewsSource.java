package feature.rss.newswire;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * A news source of the server. The public source stands for all sources that need no
 * subscription; a paid source is subscribed only when the server says so.
 */
public class NewsSource {

  public static final NewsSource PUBLIC = new NewsSource(new BrokerServer.NewsSource());

  private final BrokerServer.NewsSource data;

  NewsSource(BrokerServer.NewsSource data) { this.data = data; }

  public String getCode() { return data.code; }

  public String getName() { return this == PUBLIC ? "All free research" : data.name; }

  public boolean has(SourceCapability capability) {
    return data.capabilities.contains((capability == SourceCapability.RESEARCH_ONLY ? SourceCapability.RESEARCH : capability).name());
  }

  public boolean isSubscribed() { return !data.paid || ClientApp.getInstance().server().isSubscribed(data.code); }

  @Override
  public boolean equals(Object object) {
    return object instanceof NewsSource && java.util.Objects.equals(data.code, ((NewsSource)object).data.code);
  }

  @Override
  public int hashCode() { return java.util.Objects.hashCode(data.code); }

}
