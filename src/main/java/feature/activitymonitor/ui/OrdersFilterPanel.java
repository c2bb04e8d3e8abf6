/*
 * Filter strip with a Show label and a combo of the filter types, and also the holder of the
 * Orders panel's current filter. Combo picks and direct setFilterType calls take one path: store
 * the type, sync the combo and tell the owner to reload.
 */
package feature.activitymonitor.ui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Orders filter: a combo of the filter types. A change reloads the Orders panel.
 */
public class OrdersFilterPanel extends JPanel implements OrdersFilterModel {
   private final OrdersPanel owner;
   private final JComboBox<OrdersFilterType> combo = new JComboBox<>(OrdersFilterType.values());
   private final ActionListener comboListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         setFilterType((OrdersFilterType) combo.getSelectedItem());
      }
   };
   private OrdersFilterType filterType;

   OrdersFilterPanel(OrdersPanel owner, OrdersFilterType initial) {
      super(new FlowLayout(FlowLayout.LEFT, 4, 0));
      this.owner = owner;
      filterType = initial;
      // The selection is set before the listener is attached, so construction does not trigger a
      // reload.
      combo.setSelectedItem(initial);
      combo.addActionListener(comboListener);
      add(new JLabel("Show"));
      add(combo);
   }

   public OrdersFilterType getFilterType() {
      return filterType;
   }

   public void setFilterType(OrdersFilterType type) {
      // This return ends the round trip: setSelectedItem below fires the combo listener, which
      // calls back here with the type already stored.
      if (type == filterType) {
         return;
      }
      filterType = type;
      combo.setSelectedItem(type);
      owner.onOrdersFilterChanged();
   }

   /**
    * Puts the combo back on the stored filter type.
    */
   void activate() {
      combo.setSelectedItem(filterType);
   }

   void release() {
      // Once removed, combo picks no longer change the filter or reload the owner.
      combo.removeActionListener(comboListener);
   }
}
