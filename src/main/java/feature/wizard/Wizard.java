package feature.wizard;

import java.awt.Window;

import trader.common.TradeException;

/**
 * A one-page wizard shown by a {@link WizardDialog}.
 */
public abstract class Wizard {
    protected abstract WizardPage getPage();

    public abstract String getTitle();

    public abstract boolean isFinishEnabled();

    /** The finish step; an exception keeps the dialog open. */
    public abstract void buildTransfers(WizardDialog dialog) throws TradeException;

    /** Called once the dialog is closed. */
    public abstract void onClose();

    public abstract boolean confirmClose(Window window, WizardDialog dialog);
}
