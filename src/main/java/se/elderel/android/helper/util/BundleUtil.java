/*
 * Holds OCCURRENCE_ID, the key string occurrenceId.
 */
package se.elderel.android.helper.util;

public class BundleUtil {
  public static final String OCCURRENCE_ID = "occurrenceId";
}
