/*
 * Reads the server's source list again on every call and wraps each entry in a new NewsSource, so
 * the results follow server changes. The returned objects are new each time, but they still
 * compare equal by code.
 */
package feature.rss.newswire;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApp;

import standin.BrokerServer;

/**
 * The news sources that the server currently offers.
 */
public class NewsSources {

  public List withCapability(SourceCapability capability) {
    List result = new ArrayList();
    for (BrokerServer.NewsSource data : ClientApp.getInstance().server().newsSources()) {
      NewsSource source = new NewsSource(data);
      if (source.has(capability))
        result.add(source);
    }
    return result;
  }

  public NewsSource get(String code) {
    for (BrokerServer.NewsSource data : ClientApp.getInstance().server().newsSources()) {
      if (data.code.equals(code))
        return new NewsSource(data);
    }
    return null;
  }

}
