package feature.configure;

import belvalio.IContentProvider;

import feature.activitymonitor.ActivityMonitorSettings;
import feature.activitymonitor.TradesLayoutSettings;
import feature.configure.plugins.generic.GenericPages;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import jclient.ClientApp;
import jclient.SettingsContext;

import trader.common.tag.Tags;
import trader.configuration.data.ConfigGroup;
import trader.configuration.data.ConfigSection;

/**
 * The settings dialog: the settings tree on the left, the selected page on the right.
 */
public class Configurator implements IContentProvider {
    private final ConfigGroup m_root = new ConfigGroup(Tags.CONFIGURATION.getKey(), null);
    private final JPanel m_page = new JPanel(new BorderLayout());
    private JDialog m_dialog;
    private JTree m_tree;

    public Configurator() {
        new ActivityMonitorSettings(m_root, ClientApp.getInstance().getConfigManager().getConfig().getActivityMonitorConfig());
        new TradesLayoutSettings(m_root, ClientApp.getInstance().getConfigManager().getConfig().getActivityMonitorConfig());
        new norveza.ClickTraderSettings(m_root, ClientApp.getInstance().getConfigManager().getConfig().getClickTraderConfig());
    }

    /** The node of that name under the root of that name, or null. */
    public ConfigNode findNode(String rootName, String name) {
        return m_root.getName().equals(rootName) ? m_root.find(name) : null;
    }

    /** Closes the dialog; the next open builds its pages again. */
    public void reset() {
        if (m_dialog != null) {
            m_dialog.dispose();
            m_dialog = null;
        }
    }

    /** Shows the dialog with the node of that path selected. */
    public void open(String path, SettingsContext context) {
        if (m_dialog == null) {
            DefaultMutableTreeNode top = treeOf(m_root);
            m_tree = new JTree(top);
            m_tree.addTreeSelectionListener(new TreeSelectionListener() {
                public void valueChanged(TreeSelectionEvent e) {
                    showPage(e.getPath());
                }
            });
            m_page.removeAll();
            m_dialog = new JDialog(ClientApp.getInstance().getMainFrame(), "Settings");
            m_dialog.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), m_page));
            m_dialog.setSize(640, 420);
            m_dialog.setLocationRelativeTo(m_dialog.getOwner());
        }
        for (Enumeration e = ((DefaultMutableTreeNode) m_tree.getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (((ConfigNode) node.getUserObject()).getPath().equals(path)) {
                m_tree.setSelectionPath(new TreePath(node.getPath()));
            }
        }
        m_dialog.setVisible(true);
    }

    /** Opens the dialog at the node the item names, else at the generic page, over the component. */
    public void show(GenericPages page, String item, Component parent) {
        ConfigNode node = findNode(m_root.getName(), item);
        if (node == null) {
            node = findNode(m_root.getName(), page.getNodeName());
        }
        reset();
        open(node.getPath(), SettingsContext.getCurrent());
        m_dialog.setLocationRelativeTo(parent);
    }

    public ConfigNode getSelectedNode() {
        TreePath path = m_tree == null ? null : m_tree.getSelectionPath();
        return path == null ? null : (ConfigNode) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
    }

    private void showPage(TreePath path) {
        Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        m_page.removeAll();
        if (node instanceof ConfigSection) {
            m_page.add(((ConfigSection) node).createComponent(this), BorderLayout.CENTER);
        }
        m_page.revalidate();
        m_page.repaint();
    }

    private static DefaultMutableTreeNode treeOf(ConfigNode node) {
        DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(node);
        if (node instanceof ConfigGroup) {
            for (ConfigNode child : ((ConfigGroup) node).getChildren()) {
                treeNode.add(treeOf(child));
            }
        }
        return treeNode;
    }
}
