/*
 * Six constants naming menu entries, without fields or behaviour.
 */
package se.elderel.android.helper;

public enum NavigationMenuItem {
    MY_PROFILE,
    STUDENT_JOB,
    CUSTOMER_SUPPORT,
    EDUCATION,
    MY_DISCOUNTS,
    SETTINGS,
}
