/*
 * Checked exception that carries a message and an optional cause.
 */
package app.util2;

public class DataException extends Exception {
    /**
     * Pins the serialization identifier instead of letting the runtime compute one from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;

    public DataException(final String detailMessage) {
        super(detailMessage);
    }

    public DataException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
