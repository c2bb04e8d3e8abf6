/*
 * Combo box model that lists research providers: a default entry, a separator, then one provider
 * for each news source with research capability. reload rebuilds the list at construction and when
 * reloadProviders is called. The constructor registers an entitlement listener, and dispose
 * removes it. Selection ignores the separator and, across reloads, follows the same source to its
 * newly built provider object. A change of selection is announced through the combo's action
 * event.
 */
package feature.rss.research;

import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

import jclient.ClientApp;

import jutils.NumberUtils;

public class ResearchProviderModel extends AbstractListModel implements ComboBoxModel {

  private final ArrayList providers = new ArrayList();
  private final ResearchProvider defaultProvider = ResearchProvider.DEFAULT;
  private final PropertyChangeListener cacheListener = new ProviderChangeListener(this);
  private final ResearchProviderCombo selectionSource;
  private final Runnable refresher = new ProviderReloadTask(this);
  private ResearchProvider selected;

  private static ClientApp getClient() { return ClientApp.getInstance(); }

  public int getSize() { return providers.size(); }

  /**
   * A negative index gives null; an index at or past the size still fails in ArrayList.get.
   */
  public Object getElementAt(int index) { return index > -1 ? (ResearchProvider)providers.get(index) : null; }

  public void setSelectedItem(Object object) {
    // Choosing the separator is ignored, so the previous selection stays.
    if (object != ResearchProvider.SEPARATOR)
      selected = (ResearchProvider)object;
  }

  public Object getSelectedItem() { return selected; }

  public ResearchProviderModel(ResearchProviderCombo combo) {
    getClient().getEntitlements().addListener(cacheListener);
    selectionSource = combo;
    // reload runs last because it calls selectionSource, which must already be assigned; on this
    // first load the selection starts out null.
    reload();
  }

  // Rebuilds the list and keeps the selection on the same source if it is still offered.
  private void reload() {
    providers.clear();
    // The old selection is kept for the comparison at the end, while selected may be swapped
    // during the rebuild.
    ResearchProvider oldSelection = selected;
    providers.add(defaultProvider);
    providers.add(ResearchProvider.SEPARATOR);
    Iterator iterator = getClient().getFeedManager().getSources().withCapability(SourceCapability.RESEARCH).iterator();
    while (iterator.hasNext()) {
      NewsSource source = (NewsSource)iterator.next();
      ResearchProvider provider = new ResearchProvider(source);
      if (ResearchMode.guard != 0) {
        providers.add(provider);
        return;
      }
      // Providers are new objects on each reload, so the selection moves to the new provider whose
      // source equals the old one.
      if (selected != null && selected.getSource().equals(source))
        selected = provider;
      providers.add(provider);
    }
    if (ResearchMode.guard != 0)
      return;
    // A null selection, as on the first load, falls back to the default provider.
    if (selected == null)
      selected = defaultProvider;
    fireContentsChanged(this, 0, providers.size());
    // The combo's action event fires only when the selection differs, by NumberUtils.isEqual, from
    // the one before the rebuild.
    if (!NumberUtils.isEqual(oldSelection, selected))
      selectionSource.fireActionEvent();
  }

  /**
   * Removes the entitlement listener added in the constructor; until this is called, the model
   * stays registered with the client.
   */
  public void dispose() { getClient().getEntitlements().removeListener(cacheListener); }

  static Runnable getRefresher(ResearchProviderModel model) { return model.refresher; }

  static void reloadProviders(ResearchProviderModel model) { model.reload(); }

}
