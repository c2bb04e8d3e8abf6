/*
 * Builds the Analyst Actions frame from the tool panel and the tab. It ties the frame to the
 * shared model and to entitlement changes through listener objects kept in fields, so that the
 * same instances can be removed later. Every model event is turned into a ModelRefreshTask handed
 * to NumberUtils.invokeLater, and activation queues a FocusTask the same way. Closing disposes the
 * frame, and windowClosed then undoes each registration.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionTab;
import feature.analystaction.data.AnalystActionModel;
import feature.analystaction.data.ModelEvent;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;

import jclient.ClientApp;

import jutils.NumberUtils;

/**
 * The Analyst Actions window: the period tool bar above the analyst-action tab. It closes when
 * paid news is withdrawn and the tool becomes unavailable.
 */
public class AnalystActionWindow extends JFrame {

    private final AnalystActionModel model;
    private final AnalystActionToolPanel toolPanel;
    private final AnalystActionTab tab;
    /**
     * Both listeners are kept as fields because removal in dispose needs the very instances that
     * were added.
     */
    private final PeriodEventListener modelListener = new WindowEventForwarder(this);
    private final PropertyChangeListener paidNewsListener = new PaidNewsListener(this);

    public AnalystActionWindow(AnalystActionModel model) {
        super("Analyst Actions");
        this.model = model;
        toolPanel = new AnalystActionToolPanel(model);
        tab = new AnalystActionTab(model);
        getContentPane().add(toolPanel, BorderLayout.NORTH);
        getContentPane().add(tab, BorderLayout.CENTER);
        model.addListener(modelListener);
        ClientApp.getInstance().getEntitlements().addListener(paidNewsListener);
        // Disposing on close is what fires windowClosed, which is the only path to the cleanup
        // below.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent e) {
                NumberUtils.invokeLater(new FocusTask(AnalystActionWindow.this));
            }

            @Override
            public void windowClosed(WindowEvent e) {
                dispose(AnalystActionWindow.this);
            }
        });
        setSize(760, 560);
        // refresh refills every slot list of the shared model and fires CONTENT_CHANGED to all its
        // listeners. That includes the one added above, so the new window starts from the current
        // content.
        model.refresh();
    }

    public AnalystActionToolPanel getToolPanel() {
        return toolPanel;
    }

    public Object getRootComponent() {
        return tab;
    }

    static void focusContent(AnalystActionWindow window) {
        window.tab.requestFocusInWindow();
    }

    /**
     * Only the tab is revalidated and repainted; the tool panel is left as it is.
     */
    static void refresh(AnalystActionWindow window) {
        window.tab.revalidate();
        window.tab.repaint();
    }

    /**
     * The event type is not looked at, so both CONTENT_CHANGED and QUERY_CHANGED lead to the same
     * refresh task.
     */
    static void handleModelEvent(AnalystActionWindow window, ModelEvent event) {
        NumberUtils.invokeLater(new ModelRefreshTask(window));
    }

    /**
     * Reverses the constructor's registrations, so a closed window no longer hears the model or
     * the entitlements.
     */
    private static void dispose(AnalystActionWindow window) {
        window.toolPanel.unbind();
        window.tab.dispose();
        window.model.removeListener(window.modelListener);
        ClientApp.getInstance().getEntitlements().removeListener(window.paidNewsListener);
    }
}
