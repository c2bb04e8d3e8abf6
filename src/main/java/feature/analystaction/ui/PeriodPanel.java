/*
 * Wraps a ticker list panel and feeds it the contracts held in one list model. A list data
 * listener is attached to the model when the panel is built and removed by destroy. The static
 * helper lets package classes rebuild the contract list, and width and refresh calls are passed
 * straight to the ticker list.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionTab;
import feature.analystaction.data.xml.AnalystActionItem;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import jclient.OrderInfo;

import twslaunch.trader.common.Destroyable;

public class PeriodPanel extends JPanel implements Destroyable {

    private final TickerListPanel content;

    private final ListModel model;
    private final ListDataListener modelListener = new PeriodModelListener(this);
    
    public PeriodPanel(String label, ListModel model, AnalystActionTab tab) {
        setLayout(new BorderLayout());
        this.model = model;
        
        this.model.addListDataListener(modelListener);
        
        content = new TickerListPanel(tab, label);
        
        add(content, BorderLayout.CENTER);

        SwingUtils.applyDefaultStyle(this);
    }
    
    /**
     * Without this call, the model keeps a reference to this panel through its listener.
     */
    public void destroy() {
        model.removeListDataListener(modelListener);
    }

    /**
     * Collects contracts in model order. It skips elements that are not analyst action items and
     * items whose contract is empty. An empty model gives an empty list, which is still passed on
     * so the ticker list is cleared.
     */
    private void updateItems() {
        List<OrderInfo> contracts = new ArrayList<OrderInfo>();
        for (int i=0; i<model.getSize(); i++) {
            Object obj = model.getElementAt(i);
            if (!(obj instanceof AnalystActionItem)) {
                continue;
            }
            AnalystActionItem advisorEntry = (AnalystActionItem) obj;
            
            OrderInfo contract = advisorEntry.getContract();
            if (OrderInfo.isEmpty(contract)) {
                continue;
            }
            
            contracts.add(contract);
        }
        content.setContracts(contracts);
    }

    public void setColumnWidth(int width) {
        content.setColumnWidth(width);
    }
    
    public void refresh() {
        content.refresh();
    }

	static void updateItemsOf(PeriodPanel owner) {
		owner.updateItems();
	}
}
