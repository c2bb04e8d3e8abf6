/*
 * Settings section for the activity monitor, registered under the activity monitor tag in the
 * given config group for the financial-data application mode. It keeps the window config it was
 * built with and passes that config, together with itself, to the settings panel it creates.
 */
package feature.activitymonitor;

import javax.swing.JComponent;

import jclient.ApplicationMode;
import jclient.SettingsContext;

import belvalio.IContentProvider;

import trader.common.tag.Tags;
import trader.configuration.data.ConfigGroup;
import trader.configuration.data.ConfigSection;

public class ActivityMonitorSettings extends ConfigSection {
    /**
     * Created once and shared by every caller of defaultColumn().
     */
    private static final ActivityMonitorSection.UnknownColumn DEFAULT_COLUMN = new ActivityMonitorSection.UnknownColumn();
    
    public static SettingsContext getSettingsRoot() {
        return SettingsContext.getRoot();
    }
    
    private final ActivityMonitorConfig config;
    
    public ActivityMonitorSettings(ConfigGroup owner, ActivityMonitorConfig config) {
        super(Tags.ACTIVITY_MONITOR, owner, ApplicationMode.FINANCIAL_DATA);
        this.config = config;
    }


    @Override
    public JComponent createComponent(IContentProvider root) {
        return new ActivityMonitorSettingsPanel(this, config);
    }

    /**
     * Gives package code access to the config that the section's panel edits.
     */
    static ActivityMonitorConfig configOf(ActivityMonitorSettings settings) {
        return settings.config;
    }

    static ActivityMonitorSection.UnknownColumn defaultColumn() {
        return DEFAULT_COLUMN;
    }
}
