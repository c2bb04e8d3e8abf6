package jalrorio.proxy;

import javax.swing.JButton;

/** Stands for the combo definition's action: enabled once the chain names a contract. */
public class ComboProxy
{
   private final JButton action;

   public ComboProxy(JButton action)
   {
      this.action = action;
   }

   public void update(boolean complete)
   {
      action.setEnabled(complete);
   }

   public void update(boolean complete, boolean second)
   {
      update(complete);
   }
}
