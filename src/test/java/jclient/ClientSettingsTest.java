package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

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

    @Test
    public void missingOrUnreadableFileGivesDefaultsThatCanBeSavedAndSaysSoAtStart() throws Exception {
        File file = dir.newFile("settings.ser");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ji18n.messages.MessageBatch startupMessages = new ji18n.messages.MessageBatch();
        ClientSettings settings = ClientSettings.load(file, startupMessages);
        assertTrue(settings.isToolbarEnabled());
        assertTrue(startupMessages.getMessages().get(0).contains("could not be read, using defaults"));
        settings.setToolbarEnabled(false);
        settings.save();
        assertFalse(ClientSettings.load(file, new ji18n.messages.MessageBatch()).isToolbarEnabled());
        assertTrue(ClientSettings.load(new File(dir.getRoot(), "none.ser"), new ji18n.messages.MessageBatch()).isToolbarEnabled());
    }
}
