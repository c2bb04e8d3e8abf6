package jclient;

/** A row that can show or hide the optional column groups of its table. */
public interface RowPanel {
    void enableVolatility();
    void disableVolatility();
    void enableMaModel();
    void disableMaModel();
    void enableFundamentals();
    void disableFundamentals();
    void enableIssuerFundamentals();
    void disableIssuerFundamentals();
    void enableModel();
    void disableModel();
    void enableSectionPosition();
    void disableSectionPosition();
    void enableFlag();
    void disableFlag();
}
