package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientSettingsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void settingsSavedInOneRunAreReadInTheNext() throws Exception {
        File file = new File(dir.getRoot(), "sub/settings.ser");
        ClientSettings first = ClientSettings.load(file, new ji18n.messages.MessageBatch());
        first.setToolbarEnabled(false);
        first.getUpgradeHistory().setToolbarInitialized(true);
        first.getWindowConfigurations("Main").put("bounds", new Rectangle(1, 2, 3, 4));
        first.getTraderSettings().initialize(ClientApp.getInstance());
        first.getTraderSettings().getActivityMonitorConfig().setFitColumns(false);
        first.getDisplaySettings().setOptionEnabled(true);
        first.setFlag("RESEARCH_OPENED", true);

        ClientSettings next = ClientSettings.load(file, new ji18n.messages.MessageBatch());
        assertFalse(next.isToolbarEnabled());
        assertTrue(next.getUpgradeHistory().isToolbarInitialized());
        assertEquals(new Rectangle(1, 2, 3, 4), next.getWindowConfigurations("Main").get("bounds"));
        assertTrue(next.isFlagSet("RESEARCH_OPENED"));
        assertFalse(next.getTraderSettings().getActivityMonitorConfig().isFitColumns());
        assertTrue(next.getDisplaySettings().isFlagEnabled());
    }
}
