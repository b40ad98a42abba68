/*
 * Receives the formatted remaining-time text on each tick, and a finished signal.
 */
package se.elderel.android.helper.timer;

public interface CountdownListener {
  void onUpdate(String text);

  void onFinished();
}
