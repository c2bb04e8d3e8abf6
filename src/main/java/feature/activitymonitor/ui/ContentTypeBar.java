/*
 * A horizontal bar holding a leading contract widget, a combo box of all
 * ActivityMonitorContentType values and a 5-pixel trailing gap. onContentTypeSelected, which other
 * classes reach through notifyContentTypeSelected, wraps the combo's current item in a
 * ContentSelection and passes it to the owner. setContent changes the combo from code without
 * firing the action listener. The ComboSupport helper is started by applyFont and startSupport and
 * stopped by stopSupport.
 */
package feature.activitymonitor.ui;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ContentSelection;
import feature.activitymonitor.ContentSelectionHandler;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

import jtscomponents.ComboSupport;
import jtscomponents.Fonts;
import jtscomponents.StyledComboBox;
import jtscomponents.contract.ContractWidgets;
import jtscomponents.plaf.FontListener;
import jtscomponents.plaf.MouseInterceptor;
import jtscomponents.plaf.PanelColors;

public class ContentTypeBar extends JPanel implements FontListener,MouseInterceptor {
   private final ContentSelectionHandler owner;
   private final Component leadingComponent;
   private final StyledComboBox contentCombo;
   private final ComboSupport comboSupport;
   /**
    * Kept in a field so that setContent can remove and re-add the same instance.
    */
   private final ActionListener selectionListener;
   
   public ContentTypeBar(ContentSelectionHandler owner) {
      this.owner = owner;
      leadingComponent = ContractWidgets.createComponent();
      contentCombo = new StyledComboBox(new DefaultComboBoxModel(ActivityMonitorContentType.values()));
      selectionListener = new ContentTypeListener(this);
      setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
      setBackground(PanelColors.background());
      
      add(leadingComponent);
      comboSupport = new ComboSupport(contentCombo);
      add(contentCombo);
      // trailing gap after the combo box
      add(Box.createHorizontalStrut(5));
      addSelectionListener();
   }
   
   public void applyFont(boolean regenerate) {
      Font font = Fonts.getDefaultFont();
      contentCombo.setFont(font);
      comboSupport.start();
   }
   
   public Component getLeadingComponent() {
      return leadingComponent;
   }
   
   private void onContentTypeSelected() {
      // The cast relies on the model holding only ActivityMonitorContentType values, as set in the
      // constructor.
      ActivityMonitorContentType selectedContent = (ActivityMonitorContentType)contentCombo.getSelectedItem();
      ContentSelection event = new ContentSelection(selectedContent);
      owner.onContentSelected(event);
   }
   
   private void addSelectionListener() {
      contentCombo.addActionListener(selectionListener);
   }
   
   private void removeSelectionListener() {
      contentCombo.removeActionListener(selectionListener);
   }
   
   public void setContent(ContentSelection event) {
      // Detaching first stops setSelectedItem from firing an action event, so a change made from
      // code is not reported back to the owner as a user's choice.
      removeSelectionListener();
      contentCombo.setSelectedItem(event.getContentType());
      addSelectionListener();
   }

   public void stopSupport() {
      comboSupport.stop();
   }

   public void startSupport() {
      comboSupport.start();
   }

   public void onMousePressed(MouseEvent e) {
      // With toggle at zero, a press while the popup is closed is left alone. Otherwise the popup
      // is hidden and the event is marked consumed.
      if ( ActivityMonitorPanel.toggle==0 && !contentCombo.isPopupVisible() ) return;
      contentCombo.hidePopup();
      e.consume();
   }

   static void notifyContentTypeSelected(ContentTypeBar bar) {
      bar.onContentTypeSelected();
   }
}
