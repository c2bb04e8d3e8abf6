package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import jtscomponents.table.sparse.SparseTableView;

import trader.common.tag.Tag;

/**
 * A section header: a button with the tag's text that runs the summary action, over a view.
 */
class HeaderPanel extends JPanel {
   private final JButton title;

   HeaderPanel(Tag tag) {
      super(new BorderLayout());
      title = new JButton(tag.getText());
      add(title, BorderLayout.WEST);
   }

   void setView(SparseTableView view) {
      add(view, BorderLayout.CENTER);
   }

   void setSummaryAction(ActionListener action) {
      title.addActionListener(action);
   }
}
