/*
 * Search field for the research panel. Applied text is forwarded to ResearchPanel.setSearchText,
 * and clearing sends an empty string. On each key event the field asks ResearchPanel.isSearchDue
 * whether a search is due and, if so, queues the panel's search task on the Swing event thread.
 */
package feature.rss.research;

import feature.ui.SearchField;

import java.awt.AWTEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import trader.common.tag.EngineTag;

class ResearchSearchField extends SearchField {

  final ResearchPanel owner;

  ResearchSearchField(ResearchPanel panel, int level, boolean autoComplete) {
    super(level, autoComplete);
    owner = panel;
  }

  @Override
  protected String getLabel() {
    return EngineTag.SEARCH_LABEL.text();
  }

  @Override
  protected void applyText(String text) {
    ResearchPanel.setSearchText(owner, text);
  }

  @Override
  protected void clearText() {
    ResearchPanel.setSearchText(owner, "");
  }

  @Override
  protected void handleKeyEvent(AWTEvent event) {
    long when;
    // With ResearchMode.guard at zero, key events use their own timestamp and other events use the
    // current time.
    if (ResearchMode.guard != 0 || event instanceof KeyEvent)
      when = ((KeyEvent) event).getWhen();
    else
      when = System.currentTimeMillis();
    if (ResearchPanel.isSearchDue(when))
      SwingUtilities.invokeLater(ResearchPanel.getSearchTask(owner));
  }

}
