/*
 * List renderer that shows the LookupMode labels in place of the short codes DES, SYM, CON and
 * FTT, then applies default list rendering. Other values render unchanged.
 */
package jclient;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class TypeCellRenderer extends DefaultListCellRenderer{
  final LookupMode type;
  final LookupPanel owner;

  TypeCellRenderer(LookupPanel owner, LookupMode type){
    this.owner=owner;
    this.type=type;
  }

  @Override
  public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus) {

    // These checks compare references, so a match needs the same String instance as the literal.
    // An equal string built at runtime falls through unchanged.
    if(value == "DES") value=LookupMode.descriptionLabel();
    else if(value == "SYM") value=LookupMode.symbolLabel();
    else if(value == "CON") value=LookupMode.contractLabel();
    else if(value == "FTT") value=LookupMode.fttLabel();

    return super.getListCellRendererComponent(
        list,
        value,
        index,
        isSelected,
        cellHasFocus);
  }
}
