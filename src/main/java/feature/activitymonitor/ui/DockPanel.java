package feature.activitymonitor.ui;

import javax.swing.JPanel;

/**
 * Side panel of the dock layout, which Activity Monitor windows do not use.
 */
public class DockPanel extends JPanel {
   public boolean isActive() {
      return false;
   }
}
