package trader.action;

import java.util.ArrayList;
import java.util.List;

import jclient.ApplicationMode;

/**
 * The tool configuration actions created so far. refresh enables them again, e.g. once a tool
 * has been opened for the first time.
 */
public class ToolActions {
    private final List<ConfigAction> m_actions = new ArrayList<>();

    public ConfigAction createAction(String section, String label, Object icon, ApplicationMode mode) {
        ConfigAction action = new ConfigAction(section, label, mode);
        m_actions.add(action);
        return action;
    }

    public void refresh() {
        for (ConfigAction action : m_actions) {
            action.setEnabled(true);
        }
    }
}
