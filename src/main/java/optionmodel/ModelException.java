package optionmodel;

/** The model cannot give a value. */
public class ModelException extends RuntimeException {
    public ModelException(String message) {
        super(message);
    }
}
