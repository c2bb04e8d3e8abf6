/*
 * Action listener that, on each action event, has the content type bar announce that a content
 * type was selected.
 */
package feature.activitymonitor.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContentTypeListener implements ActionListener {
   private final ContentTypeBar bar;

   ContentTypeListener(ContentTypeBar bar) {
      this.bar = bar;
   }

   public void actionPerformed(ActionEvent e) {
      ContentTypeBar.notifyContentTypeSelected(bar);
   }
}
