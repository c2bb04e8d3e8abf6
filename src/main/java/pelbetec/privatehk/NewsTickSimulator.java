/*
 * Publishes one simulated news item from the parameters line "title;source". The source code is
 * looked up in the feed manager's sources, and a missing or unsubscribed source stops the run with
 * an error. The item takes the title as its text, today's date and a "SIM"-prefixed counter id. It
 * is then wrapped in a one-item batch for the news model.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.time.LocalDate;

import feature.rss.NewsBatch;
import feature.rss.newswire.NewsSource;

import jclient.ClientApp;

import standin.BrokerServer;

/** Hands a headline "title;source" to the open news lists, for a source the user may read. */
class NewsTickSimulator extends PrivateHotkeyAction {
   NewsTickSimulator(SimulationMgr mgr, String description) {
      super(description);
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      String[] params = getCommandName().split(";");
      // With fewer than two fields, for example "Halt" with no ";", there is no source to look up.
      NewsSource source = params.length < 2 ? null
            : ClientApp.getInstance().getFeedManager().getSources().get(params[1].trim());
      if (source == null || !source.isSubscribed()) {
         getTarget().error("Enter the title and the code of a subscribed news source: title;source");
         return;
      }
      BrokerServer.Report item = new BrokerServer.Report();
      item.id = "SIM" + ++counter;
      item.source = source.getCode();
      item.date = LocalDate.now().toString();
      item.title = params[0];
      item.text = params[0];
      NewsBatch batch = new NewsBatch();
      batch.add(item);
      ClientApp.getInstance().getFeedManager().getNewsModel().publish(batch);
   }
}
