package jtscomponents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * A combo box that shows its selection as text, e.g. for sizing.
 */
public class TextComboBox extends JComboBox {
    protected void initialize() {
        setToolTipText(getDisplayText());
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setToolTipText(getDisplayText());
            }
        });
    }

    public String getDisplayText() {
        Object item = getSelectedItem();
        return item == null ? "" : item.toString();
    }
}
