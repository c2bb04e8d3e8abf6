package jalrorio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jalrorio.delta.DeltaDispatcher;
import jalrorio.delta.DeltaLogger;
import jalrorio.proxy.ComboProxy;

import jclient.ClientApp;
import jclient.Request;

import jsecdef.SecDef;

import standin.BrokerServer;

/**
 * Defines a contract or combo through a chain of boxes (type, symbol, primary exchange, currency,
 * contract) filled from the server's contracts, shows its definition and places an order for it.
 */
public class ComboDefinitionPanel extends JPanel implements ComboSelectionHandler, ComboItemSource
{
   private final List<CascadeComboBox> chain = new ArrayList<CascadeComboBox>();
   private final JLabel message = new JLabel(" ");
   private final DefaultListModel legs = new DefaultListModel();
   private final JButton define = new JButton("Get Definition");
   private final JButton place = new JButton("Place Order");
   private final JButton delta = new JButton("Delta");
   private final ComboOrderController controller = new ComboOrderController(this);
   private BrokerServer.Contract contract;
   private boolean modified;

   public ComboDefinitionPanel()
   {
      super(new BorderLayout());
      JPanel boxes = new JPanel(new GridLayout(0, 2));
      ComboProxy proxy = new ComboProxy(define);
      String[] types = {ComboConstants.TYPES[0], ComboConstants.TYPES[1], ComboConstants.TYPES[4], ComboConstants.TYPES[5], ComboConstants.TYPES[8]};
      CascadeComboBox parent = null;
      for (String type : types)
      {
         CascadeComboBox box = new CascadeComboBox(type, null, new JComboBox(), null, parent, false, parent == null, false, true, proxy, this, this);
         if (parent != null)
            parent.addChild(box);
         boxes.add(new JLabel(type));
         boxes.add(box.getComboBox());
         chain.add(box);
         parent = box;
      }
      define.setEnabled(false);
      place.setEnabled(false);
      define.addActionListener(e -> new Request(Integer.parseInt(chain.get(4).getSelectedText())).send(new ComboProcessListener(this)));
      place.addActionListener(e -> controller.place(contract));
      delta.setEnabled(false);
      delta.addActionListener(e -> new DeltaDispatcher().calculate(ClientApp.getInstance().getSession().getOrderInfo(contract.conid), new DeltaLogger()
      {
         public void error(String text)
         {
            SwingUtilities.invokeLater(() -> showMessage(text, true));
         }

         public void deltaReady(int conid, double value)
         {
            SwingUtilities.invokeLater(() -> showMessage("Delta of " + ClientApp.getInstance().server().contract(conid).symbol + ": " + value, false));
         }
      }));
      JPanel buttons = new JPanel();
      buttons.add(define);
      buttons.add(place);
      buttons.add(delta);
      add(boxes, BorderLayout.NORTH);
      add(new JScrollPane(new JList(legs)), BorderLayout.CENTER);
      JPanel south = new JPanel(new BorderLayout());
      south.add(buttons, BorderLayout.NORTH);
      south.add(message, BorderLayout.SOUTH);
      add(south, BorderLayout.SOUTH);
      chain.get(0).populate(getItems(ComboConstants.TYPES[0]));
   }

   /** Opens the combo definition in a window of its own. */
   public static void open()
   {
      JFrame frame = new JFrame("Combo Definition");
      frame.getContentPane().add(new ComboDefinitionPanel());
      frame.pack();
      frame.setLocationRelativeTo(ClientApp.getInstance().getMainFrame());
      frame.setVisible(true);
   }

   /** The distinct values of the server's contracts that match the chain above the box of the type. */
   public Object[] getItems(String type)
   {
      Set<String> items = new LinkedHashSet<String>();
      for (BrokerServer.Contract c : ClientApp.getInstance().server().contracts())
      {
         if (type.equals(ComboConstants.TYPES[0]))
            items.add(c.secType);
         else if (matches(c, chain.get(0).getSelectedText(), chain.get(1).getSelectedText(), "", ""))
         {
            if (type.equals(ComboConstants.TYPES[1]))
               items.add(c.symbol);
            else if (type.equals(ComboConstants.TYPES[4]))
               items.add(c.exchange);
            else if (type.equals(ComboConstants.TYPES[5]))
               items.add(c.currency);
            else if (matches(c, c.secType, c.symbol, chain.get(2).getSelectedText(), chain.get(3).getSelectedText()))
               items.add(String.valueOf(c.conid));
         }
      }
      return items.toArray();
   }

   /** A choice is valid when a contract of the chosen type and symbol has all the chosen values. */
   public boolean validateSelection(String combo, String conid, String primaryExch, String ccy, String countryCode, CascadeComboBox box)
   {
      for (BrokerServer.Contract c : ClientApp.getInstance().server().contracts())
      {
         if (matches(c, chain.get(0).getSelectedText(), chain.get(1).getSelectedText(), primaryExch, ccy)
               && (conid.isEmpty() || conid.equals(String.valueOf(c.conid))))
            return true;
      }
      return false;
   }

   private static boolean matches(BrokerServer.Contract c, String type, String symbol, String exchange, String currency)
   {
      return (type.isEmpty() || type.equals(c.secType)) && (symbol.isEmpty() || symbol.equals(c.symbol))
            && (exchange.isEmpty() || exchange.equals(c.exchange)) && (currency.isEmpty() || currency.equals(c.currency));
   }

   public void setModified(boolean modified)
   {
      this.modified = modified;
   }

   public void showMessage(String text, boolean error)
   {
      message.setForeground(error ? Color.red : Color.black);
      message.setText(text);
   }

   /** The definition arrived: lists the contract, or a combo's legs by strike and right. */
   void onSecDef(SecDef secDef)
   {
      contract = secDef.getContract();
      legs.clear();
      List<ComboCell> cells = new ArrayList<ComboCell>();
      for (BrokerServer.Leg leg : contract.legs)
      {
         BrokerServer.Contract c = ClientApp.getInstance().server().contract(leg.conid);
         cells.add(new ComboCell(leg.action + " " + leg.ratio + " " + c.description, c.strike, c.right.isEmpty() ? ' ' : c.right.charAt(0)));
      }
      ComboCell[] sorted = cells.toArray(new ComboCell[0]);
      Arrays.sort(sorted, new RowComparator());
      for (ComboCell cell : sorted)
         legs.addElement(cell);
      showMessage(contract.description, false);
      place.setEnabled(modified);
      delta.setEnabled(new DeltaDispatcher().isSupported());
   }
}
