/*
 * Checked exception for sharing failures, made from a message or a cause.
 */
package app.gallery.error;

public class ShareException extends Exception {
    public ShareException(String message) {
        super(message);
    }

    public ShareException(Throwable cause) {
        super(cause);
    }
}
