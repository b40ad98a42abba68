/*
 * Two password-change modes whose toString gives their lowercase text, with BUNDLE_KEY holding the
 * key name under which that text is passed.
 */
package se.elderel.android.fragments.superform.password;

public enum ChangePasswordAction {

    PROFILE ("profile"),
    DEEPLINK ("deeplink");

    public static final String BUNDLE_KEY = "type";

    private final String text;

    ChangePasswordAction(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
