package jalrorio;

/** Checks the choices of a cascade chain and shows its messages. */
public interface ComboSelectionHandler
{
   void setModified(boolean modified);

   void showMessage(String message, boolean error);

   boolean validateSelection(String combo, String conid, String primaryExch, String ccy, String countryCode, CascadeComboBox box);
}
