/*
 * Holds ACTIVE, the one-letter member status string A.
 */
package se.elderel.android.helper.user;

public class MemberStatus {
  public static final String ACTIVE = "A";
}
