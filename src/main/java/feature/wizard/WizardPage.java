package feature.wizard;

import javax.swing.JPanel;

/**
 * The content of a wizard.
 */
public class WizardPage extends JPanel {
    /** Called when the dialog is built, before it is laid out. */
    protected void onOpen() {
    }
}
