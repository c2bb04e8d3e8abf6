package jtscomponents;

import javax.swing.ComboBoxModel;

/**
 * A combo box in the flat header style.
 */
public class FlatComboBox extends StyledComboBox {
    public FlatComboBox(ComboBoxModel model) {
        super(model);
    }
}
