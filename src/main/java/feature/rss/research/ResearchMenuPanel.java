/*
 * Contract menu panel owned by the research panel; it overrides the base class reset hook with an
 * empty body.
 */
package feature.rss.research;

import jclient.ContractMenuPanel;
import jclient.selectmenu.ContractMenuFlavour;

import jsecdef.SelectService;

class ResearchMenuPanel extends ContractMenuPanel {

  final ResearchPanel owner;

  ResearchMenuPanel(ResearchPanel panel, SelectService selectService, ContractMenuFlavour flavour) {
    super(selectService, flavour);
    owner = panel;
  }

  @Override
  protected void onReset() { }

}
