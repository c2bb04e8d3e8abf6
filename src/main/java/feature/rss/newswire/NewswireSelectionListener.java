/*
 * Reloads the text of the first selected row on every selection event, including events sent while
 * the selection is still adjusting.
 */
package feature.rss.newswire;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class NewswireSelectionListener implements ListSelectionListener {

  final NewswirePanel owner;

  NewswireSelectionListener(NewswirePanel panel) { owner = panel; }

  public void valueChanged(ListSelectionEvent event) { NewswirePanel.showText(owner); }

}
