/*
 * A combo box listing every analyst action period. It uses the period formatter for its items and
 * its own display text, and sizes itself for that text at toolbar height.
 */
package feature.analystaction.ui;

import feature.analystaction.AnalystActionPeriod;

import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.DefaultComboBoxModel;
import javax.swing.plaf.ComboBoxUI;

import jtscomponents.BladeComboUI;
import jtscomponents.TextComboBox;
import jtscomponents.plaf.ToolbarStyle;

public class PeriodComboBox extends TextComboBox {
    
    private ComboBoxUI originalUi;

    public PeriodComboBox() {
        setModel(new DefaultComboBoxModel(AnalystActionPeriod.values()));
        setRenderer(new PeriodCellRenderer());
        initialize();
    }

    /**
     * Saves the current UI before swapping in the blade UI so that restoreUi can put it back;
     * restoreUi does nothing if this was never called.
     */
    public void useBladeUi() {
        originalUi = getUI();
        setUI(new BladeComboUI());
    }

    public void restoreUi() {
        if (originalUi == null) {
            return;
        }
        setUI(originalUi);
    }

    @Override
    public String getDisplayText() {
        return PeriodCellRenderer.formatPeriod((AnalystActionPeriod) getSelectedItem());        
    }

    /**
     * Adds whatever extra width the plain-font text needs beyond the bold text, e.g. plain 50 px
     * and bold 48 px adds 2, while bold wider than plain adds 0. y is forced to 0 and the height
     * to the toolbar height, whatever the arguments are.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        Font regular = getFont().deriveFont(Font.PLAIN);
        FontMetrics fmPlain = getFontMetrics(regular);

        Font bold = getFont().deriveFont(Font.BOLD);
        FontMetrics fmBold = getFontMetrics(bold);

        String text = getDisplayText();
        int widthPlain = fmPlain.stringWidth(text);
        int widthBold = fmBold.stringWidth(text);
        // Widen by whatever the plain text needs beyond the bold text
        int widthDiff = Math.max(widthPlain - widthBold, 0);

        super.setBounds(x, 0, width + widthDiff, ToolbarStyle.HEIGHT);
    }
}
