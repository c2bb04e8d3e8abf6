/*
 * A modeless dialog that puts a wizard's page above a right-aligned Finish and Cancel bar. Finish
 * runs the wizard's buildTransfers and closes only if it throws no TradeException; otherwise it
 * shows the exception's message and stays open. Cancel and the window's close button both go
 * through cancel, which closes only when the wizard's confirmClose agrees. Closing disposes the
 * dialog first and then calls the wizard's onClose.
 */
package feature.wizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import trader.common.TradeException;

/**
 * Shows a wizard's page with Finish and Cancel.
 */
public class WizardDialog extends JDialog {
    private final Wizard wizard;

    public WizardDialog(Window owner, Wizard wizard) {
        super(owner, wizard.getTitle(), ModalityType.MODELESS);
        this.wizard = wizard;
        // The default close is turned off so the close button must pass through cancel and its
        // confirmation, via the listener below.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        final JButton finish = new JButton(new AbstractAction("Finish") {
            public void actionPerformed(ActionEvent e) {
                finish();
            }
        });
        // Finish is enabled once, from the wizard's state at construction; nothing here updates it
        // later.
        finish.setEnabled(wizard.isFinishEnabled());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(finish);
        buttons.add(new JButton(new AbstractAction("Cancel") {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        }));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
        getContentPane().add(wizard.getPage(), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // onOpen runs after the page is added but before pack, so anything it adds to the page is
        // laid out.
        wizard.getPage().onOpen();
        pack();
        setLocationRelativeTo(owner);
    }

    /** Opens the wizard over the active window. */
    public static WizardDialog open(Wizard wizard) {
        final WizardDialog dialog = new WizardDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), wizard);
        dialog.setVisible(true);
        return dialog;
    }

    void finish() {
        try {
            wizard.buildTransfers(this);
            close();
        } catch (TradeException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    void cancel() {
        if (wizard.confirmClose(this, this)) {
            close();
        }
    }

    private void close() {
        dispose();
        wizard.onClose();
    }
}
