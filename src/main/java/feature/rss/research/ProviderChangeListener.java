/*
 * Turns each property change into a deferred refresh, with the model's refresher queued by
 * invokeLater to run on the Swing event thread.
 */
package feature.rss.research;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

class ProviderChangeListener implements PropertyChangeListener {

  final ResearchProviderModel owner;

  ProviderChangeListener(ResearchProviderModel model) { owner = model; }

  public void propertyChange(PropertyChangeEvent event) { SwingUtilities.invokeLater(ResearchProviderModel.getRefresher(owner)); }

}
