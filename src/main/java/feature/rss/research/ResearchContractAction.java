package feature.rss.research;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.OrderInfo;

/**
 * Narrows the panel's report to a contract; without a contract it shows all reports again.
 */
class ResearchContractAction implements ActionListener, Runnable {

  final ResearchPanel owner;
  final OrderInfo contract;

  ResearchContractAction(ResearchPanel panel, OrderInfo contract) {
    owner = panel;
    this.contract = contract;
  }

  public void actionPerformed(ActionEvent event) { run(); }

  public void run() { owner.applySelection(contract); }

}
