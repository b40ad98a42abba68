/*
 * Checked exception type, constructed with or without a detail message.
 */
package se.elderel.android.classes;

public class NoServerResponseError extends Exception {
    public NoServerResponseError() {
    }

    public NoServerResponseError(String message) {
        super(message);
    }
}
