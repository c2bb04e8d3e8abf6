/*
 * Stand-in for the sign-in and subscription service (not part of the program). The real web
 * service is not rebuilt: this stand-in takes a request (e.g. SUBSCRIBE with the source code),
 * shows what was asked and never subscribes; subscriptions stay as the broker server answers them.
 */
package standin;

import java.awt.GraphicsEnvironment;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class SignInService {
    public static synchronized void request(String action, Map<String, String> params) {
        String text = action + " " + params;
        System.err.println("Sign-in service stand-in: " + text + " (not subscribed)");
        if (!GraphicsEnvironment.isHeadless()) {
            JDialog dialog = new JOptionPane("Sign-in service stand-in received: " + text
                    + "\nNo subscription is made.").createDialog("Sign-in service");
            dialog.setModal(false);
            dialog.setVisible(true);
        }
    }
}
