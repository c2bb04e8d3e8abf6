/*
 * Runs a chain of Swing combo boxes where a choice in one box refills its children. populate loads
 * options behind a translated prompt. A real selection goes through onSelectionChanged, which
 * checks the values gathered up the parent chain with the handler. It then refills the children
 * from the item source or, at a leaf, asks the proxy to update. A box can fold into its label to
 * show its choice, and populate and filterItems unhook the listener while they rebuild the list.
 */
package jalrorio;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import jalrorio.proxy.ComboProxy;

import ji18n.Language;

public class CascadeComboBox
{
   String type;
   JComboBox comboBox;
   JLabel label;
   ComboSelectionHandler handler;
   ComboItemSource itemSource;
   
   String defaultValue;
   CascadeComboBox parent;
   CascadeComboBoxList children;
   boolean enabled;
   boolean refreshParent;
   boolean cascades;
   
   ActionListener listener;
   ComboProxy proxy;
   /**
    * Translated once when the class loads; getSelectedText reports it as an empty string, so the
    * prompt never counts as a value.
    */
   public static final String selectPrompt = Language.translate("Select");
   
   /**
    * Only the label and box are set here; type stays null, so hasValue returns false for such a
    * box.
    */
   public CascadeComboBox(JLabel label, JComboBox comboBox)
   {
      this.label = label;
      this.comboBox = comboBox;
      
      if (label != null)
         label.setVisible(false);
   }
   
   public CascadeComboBox(String type, JLabel jl_label, JComboBox jc_combo, String defVal, CascadeComboBox parent,
		   boolean editable, boolean enabled, boolean refreshParent, boolean cascades, 
         ComboProxy proxy, ComboItemSource itemSource, ComboSelectionHandler handler) {
	   this.initialize(type, jl_label, jc_combo, defVal, parent, editable, enabled, refreshParent, cascades,
			   proxy, itemSource, handler, true);
   }

   public CascadeComboBox(String type, JLabel jl_label, JComboBox jc_combo, String defVal, CascadeComboBox parent,
		   boolean editable, boolean enabled, boolean refreshParent, boolean cascades, 
         ComboProxy proxy, ComboItemSource itemSource, ComboSelectionHandler handler, boolean addAction)
   {
	   this.initialize(type, jl_label, jc_combo, defVal, parent, editable, enabled, refreshParent, cascades,
			   proxy, itemSource, handler, addAction);
   }

   private void initialize(String type, JLabel jl_label, JComboBox jc_combo, String defVal, CascadeComboBox parent,
		   boolean editable, boolean enabled, boolean refreshParent, boolean cascades, 
         ComboProxy proxy, ComboItemSource itemSource, ComboSelectionHandler handler, boolean addAction)
   {
      this.type = type;
      
      comboBox = jc_combo;
      defaultValue = defVal;
      
      label = jl_label;
      
      this.parent = parent;
      this.enabled = enabled;
      this.refreshParent = refreshParent;
      this.cascades = cascades;
      this.proxy = proxy;
      this.itemSource = itemSource;
      this.handler = handler;      

      comboBox.setEditable(editable);
      
      if (label != null)
      {
         label.setVisible(false);
         label.setForeground(Color.black);
      }

      // The default is selected before any listener is attached, so it does not start a cascade.
      comboBox.setSelectedItem(defVal);

      // With addAction false, listener stays null and no cascade listener is registered.
      if (addAction)
         listener = new CascadeComboBoxListener(this);
      
      comboBox.addActionListener(listener);
      comboBox.setEnabled(this.enabled);
   }

/**
 * Trims the list to the items after (head mode) or before (tail mode) the filter box's text. With
 * items A,B,C,D and filter B, head mode keeps C,D and tail mode keeps A. The current selection
 * must sit on the kept side, or the call logs and leaves the list unchanged.
 */
public void filterItems(CascadeComboBox filterCombo, boolean headOrTailList)
{
		String filterKey = filterCombo.getSelectedText();
	
	if (jutils.NumberUtils.isEmpty(filterKey))
      return;
	
	Object target = comboBox.getSelectedItem();
	
	String target_str = target == null ? "" : comboBox.getSelectedItem().toString();
	
	// An empty selection is treated as the prompt, which is put back at the top after the rebuild.
	if (jutils.NumberUtils.isEmpty(target_str))
	{
		target_str = selectPrompt;
		target = target_str;
	}
   
   int idxFrom = -1, idxTo = -1;
   
   Object objectArray[] = 	itemSource.getItems(type);
   int objectArrayLen = objectArray.length;

	for (int i = 0; i < objectArrayLen; i++)
	{
		String cmp = objectArray[i].toString();
	
		if(filterKey.equals(cmp))
		   idxFrom = i;
		if(target_str.equals(cmp))
		   idxTo = i;
		
		if(idxFrom >= 0 && idxTo >= 0)
         break;
	}
	
	if(idxFrom == -1)
	   return;
	
	boolean insertPrompt = target_str.equals(selectPrompt);
	
	// The prompt skips the order check because it is inserted rather than looked up among the kept
	// items.
	if (!insertPrompt)
	{
		if (headOrTailList)
		{
			if(idxTo < idxFrom)
			{
	         jutils.NumberUtils.log("something is wrong with filterHeadOrTailList");
				return;
			}
		}
		else
		{
			if(idxTo > idxFrom)
			{
	         jutils.NumberUtils.log("something is wrong with filterHeadOrTailList");
				return;
			}
		}
	}
	
   // Detached so the rebuild's add and select events do not reach the cascade listener.
   comboBox.removeActionListener(listener);
	comboBox.removeAllItems();
	
	int idxEnd = headOrTailList ? objectArrayLen : idxFrom;
	
	for (int i = headOrTailList ? idxFrom +1: 0; i < idxEnd; i++)
	{
		comboBox.addItem(objectArray[i]);
	}
	
	if (insertPrompt)
		comboBox.insertItemAt(target, 0);
	
	comboBox.setSelectedItem(target);

	comboBox.addActionListener(listener);
}

public void addChild(CascadeComboBox combo)
{
   if (children == null)
      children = new CascadeComboBoxList();
   
   children.add(combo);
}
   
public JComboBox getComboBox()
{
   return comboBox;
}

public String getType()
{
   return type;
}

/**
 * False when the box is disabled, has no type, or shows only the prompt.
 */
public boolean hasValue()
{
   if (type == null || comboBox == null || !comboBox.isEnabled())
      return false;

   return getSelectedText().length() > 0;
}

public ComboItemSource getItemSource()
{
   return itemSource;
}
   
public String getSelectedText()
{
   Object obj = comboBox.getSelectedItem();
   String str = obj == null ? "" : comboBox.getSelectedItem().toString();
   return selectPrompt.equals(str) ? "" : str;
}

/**
 * Resets the box to the prompt plus the new options and clears every descendant through
 * populate(null). A null array empties the box and restores the configured enabled state, while a
 * non-null array always enables it.
 */
public void populate(Object[] newOptions)
{
   comboBox.removeActionListener(listener);
   comboBox.removeAllItems();
   comboBox.addItem(selectPrompt);

   comboBox.setSelectedItem(selectPrompt);
   // Reset so the next real choice is not mistaken for a repeat.
   previousValue = selectPrompt;

   int len = newOptions == null ? 0 : newOptions.length;
   
   for (int i=0; i<len; i++)
      comboBox.addItem(newOptions[i]);
      
   // A single option is chosen automatically, and onSelectionChanged runs only after the children
   // are cleared, so the cascade starts from empty children.
   if (len == 1)
      comboBox.setSelectedItem(newOptions[0]);
      
   comboBox.addActionListener(listener);
   setShown(false);
   
   comboBox.setEnabled(newOptions == null ? enabled : true);

   if (parent == null && proxy != null)
      proxy.update(false);
   
   int nbChildren = children == null ? 0 : children.size();
   
   for (int i=0; i<nbChildren; i++)
   {
      CascadeComboBox child = children.getCombo(i);
      
      if (child == null)
         continue;
         
      child.populate(null);
   }
   
   if (len == 1)
      onSelectionChanged();
}
   
/**
 * With a label, the box and label swap visibility and the label shows the choice; without one,
 * showing just disables the box.
 */
public void setShown(boolean show)
{
   if (label == null)
   {
      comboBox.setEnabled(!show); // visible means not enabled
      return;
   }
   
   comboBox.setVisible(!show);
   label.setVisible(show);
   
   if (show)
   label.setText(getSelectedText());
}

Object previousValue = selectPrompt;
   
/**
 * Reacts to a real choice: drops the prompt and marks a root box modified. It ignores a repeat of
 * the last value, then validates the chain. Next it collapses the parent into its label if asked
 * and refills the children from the item source, or, at a leaf, calls proxy.update(true, false).
 */
protected void onSelectionChanged()
{
   if (!hasValue())
       return;
       
   comboBox.removeItem(selectPrompt);
   
   if (parent == null)
      handler.setModified(true);
   
   String effectiveValue = getSelectedText();

   // previousValue is updated before validation, so choosing the same invalid value again is
   // skipped silently.
   if (effectiveValue.equals(previousValue))
      return;
   
   previousValue = effectiveValue;

   if (!validateChain())
   {
      handler.showMessage("Invalid selection.", true);
      return;
   }
   
   if (parent != null && refreshParent)
      parent.setShown(true);
   
   if (children != null)
   {
      // Without cascades, children are left alone and the proxy is not called either.
      if (!cascades)
         return;
      
      int len = children.size();

      for (int i=0; i<len; i++)
      {
         CascadeComboBox c = children.getCombo(i);
         c.populate(c.itemSource.getItems(c.type));
      }
      return;
   }
   
   if (proxy != null)
      proxy.update(true, false);
}

/**
 * Walks from this box up through its parents and fills each field from the box whose type matches.
 * Because later matches overwrite earlier ones, the farthest ancestor of a given type wins. Types
 * matching none of the listed entries add nothing.
 */
boolean validateChain()
{
   String conid = "";
   String primaryExch = "";
   String ccy = "";
   String countryCode = "";
   String combo = "";
   
   for (CascadeComboBox c = this; c != null; c = c.parent)
   {
      if (c.type.equals(ComboConstants.TYPES[4]))
         primaryExch = c.getSelectedText();
      else if (c.type.equals(ComboConstants.TYPES[5]))
         ccy = c.getSelectedText();
      else if (c.type.equals(ComboConstants.TYPES[6]))
         countryCode = c.getSelectedText();
      else if (c.type.equals(ComboConstants.TYPES[8]))
         conid = c.getSelectedText();
      else if (c.type.equals(ComboConstants.TYPES[7]))
         combo = c.getSelectedText();
   }
   
   return handler.validateSelection(combo, conid, primaryExch, ccy, countryCode, this);
}
}
