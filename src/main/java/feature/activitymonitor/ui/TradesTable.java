/*
 * Custom table over a report model with a popup menu holding one customize action. reloadData
 * reloads the model, focusTable requests focus, and destroy removes the popup mouse listener.
 */
package feature.activitymonitor.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.CustomTable;

import jexec.ReportModel;

import trader.action.BaseAction;

/**
 * The trades table; its popup menu offers the customize action.
 */
class TradesTable extends CustomTable {
   private final JPopupMenu popup = new JPopupMenu();
   private final MouseAdapter popupListener = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
         // Swing reports the popup trigger on press on some platforms and on release on others, so
         // both handlers run this check. An empty menu is not shown.
         if (e.isPopupTrigger() && popup.getComponentCount() > 0) {
            popup.show(e.getComponent(), e.getX(), e.getY());
         }
      }

      public void mouseReleased(MouseEvent e) {
         mousePressed(e);
      }
   };

   TradesTable(ReportModel model) {
      super(model);
      addMouseListener(popupListener);
   }

   void setCustomizeAction(BaseAction action) {
      // Clearing first keeps a single customize item when the action is set again.
      popup.removeAll();
      popup.add(new JMenuItem(action));
   }

   void destroy() {
      removeMouseListener(popupListener);
   }

   void reloadData() {
      ((ReportModel) getModel()).load();
   }

   void focusTable() {
      requestFocusInWindow();
   }
}
