package jutils;

import javax.swing.JTextField;

/**
 * A text field for a whole number.
 */
public class IntField extends JTextField {
    public void setIntValue(int value) {
        setText(String.valueOf(value));
    }
}
