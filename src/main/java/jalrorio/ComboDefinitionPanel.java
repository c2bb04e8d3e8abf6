/*
 * Builds a chain of five cascade boxes, each the child of the one before, and fills each box's
 * options from the server's contracts filtered by the choices above it. Get Definition requests
 * the chosen contract id; the reply reaches onSecDef, which stores the contract, lists its legs
 * sorted and enables the buttons. Place Order hands the stored contract to the order controller,
 * and Delta computes the contract's delta and posts the result to the message line.
 * validateSelection disables both buttons on each new choice until the next definition arrives.
 */
package jalrorio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import jutils.NumberUtils;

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
   /**
    * The contract of the last definition received; null until one arrives, and Place Order and
    * Delta both read it.
    */
   private BrokerServer.Contract contract;
   private boolean modified;

   public ComboDefinitionPanel()
   {
      super(new BorderLayout());
      JPanel boxes = new JPanel(new GridLayout(0, 2));
      ComboProxy proxy = new ComboProxy(define);
      // Five of the nine constant types, in chain order; box index 0 to 4 lines up with secType,
      // symbol, exchange, currency and conid in getItems.
      String[] types = {ComboConstants.TYPES[0], ComboConstants.TYPES[1], ComboConstants.TYPES[4], ComboConstants.TYPES[5], ComboConstants.TYPES[8]};
      CascadeComboBox parent = null;
      for (String type : types)
      {
         // parent == null is true only for the first box; each later box is added as a child of
         // the box before it.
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
      define.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            requestDefinition();
         }
      });
      place.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            controller.place(contract);
         }
      });
      delta.setEnabled(false);
      delta.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // Both callbacks post their work with invokeLater so the label update and pack run on
            // the Swing event thread.
            new DeltaDispatcher().calculate(ClientApp.getInstance().getSession().getOrderInfo(contract.conid), new DeltaLogger()
            {
               public void error(final String text)
               {
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        showMessage(text, true);
                     }
                  });
               }

               public void deltaReady(final int conid, final double value)
               {
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        showMessage("Delta of " + ClientApp.getInstance().server().contract(conid).symbol + ": " + NumberUtils.round(value, 4), false);
                     }
                  });
               }
            });
         }
      });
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
      // Only the first box is filled now: at level 0 no box filters, so every distinct secType of
      // the server's contracts is offered.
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

   /** Asks for the definition of the chosen contract, or says which box still needs a value. */
   private void requestDefinition()
   {
      for (CascadeComboBox box : chain)
      {
         // The first empty box stops the request and names its type, e.g. an empty Currency box
         // gives the select prompt followed by "Currency.".
         if (box.getSelectedText().isEmpty())
         {
            showMessage(CascadeComboBox.selectPrompt + " " + box.getType() + ".", true);
            return;
         }
      }
      // The fifth box holds a contract id as text, which Integer.parseInt turns back into the
      // number.
      new Request(Integer.parseInt(chain.get(4).getSelectedText())).send(new ComboProcessListener(this));
   }

   /** The distinct values of the server's contracts that match the boxes above the box of the type. */
   public Object[] getItems(String type)
   {
      // Finds the box's index by its type; a type not in the chain runs past the end and throws
      // IndexOutOfBoundsException.
      int level = 0;
      while (!chain.get(level).getType().equals(type))
         level++;
      // How many boxes above filter the contracts: the contract box (level 4) uses all four, the
      // others at most type and symbol. E.g. the currency box (level 3) gets depth 2, so it lists
      // currencies for the chosen type and symbol whatever exchange is picked.
      int depth = level == 4 ? 4 : Math.min(level, 2);
      // Drops duplicate values while keeping the server's contract order.
      Set<String> items = new LinkedHashSet<String>();
      for (BrokerServer.Contract c : ClientApp.getInstance().server().contracts())
      {
         if (matches(c, text(0, depth), text(1, depth), text(2, depth), text(3, depth)))
            items.add(new String[] {c.secType, c.symbol, c.exchange, c.currency, String.valueOf(c.conid)}[level]);
      }
      return items.toArray();
   }

   private String text(int index, int depth)
   {
      // Boxes at or past the depth give an empty string, which matches treats as a wildcard.
      return index < depth ? chain.get(index).getSelectedText() : "";
   }

   /**
    * A choice is valid when a contract of the type and symbol chosen so far has all the chosen
    * values. A new choice clears the message and ends Place Order and Delta of the previous contract.
    */
   public boolean validateSelection(String combo, String conid, String primaryExch, String ccy, String countryCode, CascadeComboBox box)
   {
      place.setEnabled(false);
      delta.setEnabled(false);
      showMessage(" ", false);
      // Type and symbol are taken from the boxes only up to the changed box; e.g. a change in the
      // symbol box (index 1) gives depth 2 and checks both. Exchange and currency come from the
      // arguments, and an empty conid accepts any contract id.
      int depth = chain.indexOf(box) + 1;
      for (BrokerServer.Contract c : ClientApp.getInstance().server().contracts())
      {
         if (matches(c, text(0, depth), text(1, depth), primaryExch, ccy)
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
      // pack resizes the window so a longer message fits; before the panel sits in a window
      // nothing is packed.
      if (SwingUtilities.getWindowAncestor(this) != null)
         SwingUtilities.getWindowAncestor(this).pack();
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
         // A leg with no right gets a space as its sort character; the cell text is the action,
         // the ratio and the leg contract's description.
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
