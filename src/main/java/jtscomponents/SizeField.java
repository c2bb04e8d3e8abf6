/*
 * A right-aligned text field whose tooltip shows example quantities for the QUANTITY type and is
 * cleared for any other type.
 */
package jtscomponents;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jfix.FieldType;

/**
 * Text field for sizes and quantities.
 */
public class SizeField extends JTextField {
    public SizeField() { setHorizontalAlignment(SwingConstants.RIGHT); }

    public void setFieldType(FieldType fieldType) { setToolTipText(fieldType == FieldType.QUANTITY ? "e.g. 500, 2.5K, 1M" : null); }
}
