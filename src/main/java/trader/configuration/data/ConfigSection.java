package trader.configuration.data;

import belvalio.IContentProvider;

import feature.configure.ConfigNode;

import javax.swing.JComponent;

import jclient.ApplicationMode;

import trader.common.tag.Tag;

/**
 * A settings page: a node named by its tag, with the component that edits it.
 */
public abstract class ConfigSection extends ConfigNode {
    protected ConfigSection(Tag tag, ConfigGroup owner, ApplicationMode mode) {
        super(tag.getName(), owner);
    }

    public abstract JComponent createComponent(IContentProvider root);
}
