package jtscomponents;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box in the application's header style.
 */
public class StyledComboBox extends JComboBox {
    public StyledComboBox(ComboBoxModel model) {
        super(model);
        setMaximumSize(getPreferredSize());
    }
}
