/*
 * Checked exception built either from a detail message or by wrapping another throwable.
 */
package app.exception;

public class ActionException extends Exception {
    public ActionException(String detailMessage) {
        super(detailMessage);
    }

    public ActionException(Throwable throwable) {
        super(throwable);
    }
}
