package jalrorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands a pick in the box on to the box's selection handling. */
class CascadeComboBoxListener implements ActionListener
{
   final CascadeComboBox owner;

   CascadeComboBoxListener(CascadeComboBox owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e)
   {
      owner.onSelectionChanged();
   }
}
