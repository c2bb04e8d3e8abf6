package portfolio.model;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import ji18n.Language;

/**
 * The "include all" box: when ticked, each included currency moves with its full balance.
 */
class IncludeAllPanel extends JPanel {
    private final JCheckBox checkBox = new JCheckBox(Language.translate("Include_All_Balances"));

    IncludeAllPanel(PositionsTransferWizard wizard) {
        super(new FlowLayout(FlowLayout.LEFT));
        add(this.checkBox);
    }

    static JCheckBox getCheckBox(IncludeAllPanel panel) {
        return panel.checkBox;
    }

    void dispose() {
        this.checkBox.setSelected(false);
    }
}
