/*
 * String identifiers for the screens and steps of a multi-step form flow, kept as shared constants
 * so that code which sets or compares a screen name uses one spelling.
 */
package se.elderel.android.fragments.superform;

public class Screens {

    public static final String IDENTIFY_SCREEN = "identify";
    public static final String LOGIN_SCREEN = "login";
    public static final String APPLY_SCREEN = "apply";
    public static final String PENDING_SCREEN = "pending";
    public static final String CERTIFICATE_SCREEN = "certificate";
    public static final String ACTIVATE_CERTIFICATE = "activate_certificate";
    public static final String PASSWORD_SCREEN = "password";
    public static final String ACTIVATE_SCREEN = "activate";
    public static final String ACTIVATE_SIMPLE = "activate_simple";
    public static final String SCHOOLS = "schools";
    public static final String CLOSE = "close";
}
