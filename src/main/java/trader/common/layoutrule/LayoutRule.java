package trader.common.layoutrule;

import jtable.jtsrow.BaseTableRow;

/** Re-applies the owner's layout to its table until disposed. */
public class LayoutRule {
    private BaseTableRow m_owner;

    private LayoutRule(BaseTableRow owner) {
        m_owner = owner;
    }

    public static LayoutRule create(BaseTableRow owner) {
        return new LayoutRule(owner);
    }

    /** The table rebuilds its columns from the owner's current layout. */
    public void apply() {
        if (m_owner != null) {
            m_owner.fireTableStructureChanged();
        }
    }

    public void dispose() {
        m_owner = null;
    }

    public void destroy() {
        dispose();
    }
}
