package jhmds.settings;

import jclient.ClientApp;

/** Settings of a chart window; the trader settings hold one for charts, thumbnails and scale charts. */
public class ChartWindowConfig implements java.io.Serializable {
    private boolean m_toolbarVisible = true;
    private boolean m_editable = true;
    private boolean m_legendVisible = true;

    public void initialize(ClientApp master) {
    }

    public void releaseChartResources() {
    }

    public void setToolbarVisible(boolean visible) {
        m_toolbarVisible = visible;
    }

    public void setEditable(boolean editable) {
        m_editable = editable;
    }

    public void setLegendVisible(boolean visible) {
        m_legendVisible = visible;
    }

    /** A thumbnail shows the bare chart. */
    public void applyThumbnailDefaults() {
        m_toolbarVisible = false;
        m_editable = false;
        m_legendVisible = false;
    }

    /** A thumbnail kept from before keeps its legend choice but never shows a toolbar or edits. */
    public void updateThumbnailSettings() {
        m_toolbarVisible = false;
        m_editable = false;
    }
}
