/*
 * On an action, asks the owning tab to run its report with the filter kept in its tab content.
 * That content must be a ResearchContent for the cast to work.
 */
package feature.rss.research;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProviderActionListener implements ActionListener {

  final ResearchTab owner;

  ProviderActionListener(ResearchTab tab) { owner = tab; }

  public void actionPerformed(ActionEvent event) {
    ResearchTab.runReportFor(owner, ((ResearchContent)owner.getTabContent()).getFilter());
  }

}
