/*
 * Shows the manager's actions by description in a single-selection list, with a parameters line
 * and an OK button below. Pressing OK or Enter in the line runs the selected action. The list row
 * index picks the action from the manager's list, so refresh must run after the actions are
 * registered, and that list must not change between a refresh and a run. The action gets the line
 * as its command name and this panel as its target, so its errors appear in the label under the
 * line.
 */
package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import twslaunch.jutils.ActionTarget;

/**
 * Content of the simulation window and dialog: the actions by description, a parameters line, OK
 * runs the selected action and its messages show below.
 */
class SimulationPanel extends JPanel implements ActionTarget, ActionListener {
   private final SimulationMgr mgr;
   private final DefaultListModel descriptions = new DefaultListModel();
   private final JList list = new JList(descriptions);
   private final JTextField params = new JTextField(40);
   private final JLabel message = new JLabel(" ");

   SimulationPanel(SimulationMgr mgr) {
      super(new BorderLayout());
      this.mgr = mgr;
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      JButton ok = new JButton("OK");
      ok.addActionListener(this);
      params.addActionListener(this);
      JPanel south = new JPanel(new BorderLayout());
      south.add(params, BorderLayout.CENTER);
      south.add(ok, BorderLayout.EAST);
      south.add(message, BorderLayout.SOUTH);
      JScrollPane scroll = new JScrollPane(list);
      scroll.setPreferredSize(new Dimension(720, 400));
      add(scroll, BorderLayout.CENTER);
      add(south, BorderLayout.SOUTH);
   }

   /**
    * Rebuilds the rows from scratch in the manager's order, so row i always describes action i.
    */
   void refresh() {
      descriptions.clear();
      for (Object action : SimulationMgr.getActions(mgr)) {
         descriptions.addElement(((PrivateHotkeyAction) action).getDescription());
      }
   }

   public void actionPerformed(ActionEvent e) {
      int index = list.getSelectedIndex();
      if (index < 0) {
         error("Please select an action");
         return;
      }
      // Uses the same index order that refresh filled, which keeps each row matched to its action.
      PrivateHotkeyAction action = (PrivateHotkeyAction) SimulationMgr.getActions(mgr).get(index);
      // Clears the last message before the run. A single space keeps the label's height when it is
      // empty.
      message.setText(" ");
      action.setCommandName(params.getText());
      action.setTarget(this);
      action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, params.getText()));
   }

   public void error(String text) {
      message.setText(text);
   }
}
