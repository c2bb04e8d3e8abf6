/*
 * Links the activity monitor's hotkey context to its host. The frame, the menu model, the hotkey
 * manager and the columns are fetched from the host on each call, so they follow whatever tab and
 * window the host holds at that moment. The context reports itself disabled and supplies no
 * selection or fallback context.
 */
package feature.activitymonitor;

import javax.swing.JFrame;

import jclient.MenuModel;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyContext;
import trader.order.OrderContextType;

public class ActivityMonitorHotkeys extends HotkeyContext {
    private final ActivityMonitorHost host;
    
    ActivityMonitorHotkeys(ActivityMonitorHost host) {
        // The superclass receives the same type that getType returns, which keeps the two in step.
        super(OrderContextType.ACTIVITY_MONITOR);
        this.host = host;
    }
    
    @Override
    protected OrderContextType getType() {
        return OrderContextType.ACTIVITY_MONITOR;
    }
    
    @Override
    public JFrame getFrame() {
        return host.getTab().getWindow();
    }

    @Override
    public void install() {
    }

    @Override
    public HotkeyMgr getHotkeyMgr() {
        return host.getHotkeyMgr();
    }

    @Override
    public Columns getColumns() {
        return host.getColumnsProvider().getColumns();
    }

    @Override
    public Context getSelectionContext() {
        return null;
    }

    @Override
    public Context getFallbackContext() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public MenuModel getMenuModel() {
        return host.getTab().getMenuModel();
    }
}
