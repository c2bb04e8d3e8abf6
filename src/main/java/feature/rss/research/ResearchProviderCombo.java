/*
 * A combo box whose model is a ResearchProviderModel built with the combo itself. The renderer
 * draws the SEPARATOR entry, matched by identity, as a JSeparator and draws every other entry
 * through the default renderer. destroy hands the model's cleanup to its dispose method.
 */
package feature.rss.research;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSeparator;

/**
 * Combo of research providers; the separator entry is drawn as a line.
 */
public class ResearchProviderCombo extends JComboBox {

  private final ResearchProviderModel providers;

  public ResearchProviderCombo() {
    providers = new ResearchProviderModel(this);
    setModel(providers);
    setRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
        if (value == ResearchProvider.SEPARATOR)
          return new JSeparator();
        return super.getListCellRendererComponent(list, value, index, selected, focus);
      }
    });
  }

  public Object getSelectedValue() { return getSelectedItem(); }

  public void destroy() { providers.dispose(); }

  @Override
  public void fireActionEvent() { super.fireActionEvent(); }

}
