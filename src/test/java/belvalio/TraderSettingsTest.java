package belvalio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import feature.activitymonitor.ActivityMonitorConfig;

import jclient.ClientApp;

import org.junit.Test;

public class TraderSettingsTest {
    @Test
    public void initializeCreatesMissingConfigsOnceAndReleasesThem() {
        final TraderSettings settings = new TraderSettings();
        settings.initialize(ClientApp.getInstance());
        final ActivityMonitorConfig activityMonitor = settings.getActivityMonitorConfig();
        assertNotNull(activityMonitor);
        assertNotNull(settings.getScaleChartConfig());
        settings.initialize(ClientApp.getInstance());
        assertSame(activityMonitor, settings.getActivityMonitorConfig());
        settings.releaseResources();
    }
}
