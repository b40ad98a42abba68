/*
 * Offers a static debugE(tag, msg) method whose empty body discards both arguments.
 */
package se.elderel.android.helper.log;

public class Logger {
  public static void debugE(String tag, String msg) {}
}
