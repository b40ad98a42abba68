/*
 * String values that parseMonitorResponse compares with the monitor response's "status" field.
 */
package se.elderel.android.classes.service.frejaeid;

public class FrejaStatus {
    public static final String APPROVED = "APPROVED";
    public static final String CANCELED = "CANCELED";
}
