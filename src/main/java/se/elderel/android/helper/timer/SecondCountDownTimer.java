/*
 * Turns Android's millisecond ticks, spaced one second apart, into whole hours, minutes and
 * seconds for subclasses.
 */
package se.elderel.android.helper.timer;

import android.os.CountDownTimer;

public abstract class SecondCountDownTimer extends CountDownTimer {

  private static final long INTERVAL = 1000;

  public SecondCountDownTimer(long millisInFuture) {
    super(millisInFuture, INTERVAL);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // For 5,430,000 ms left this gives 1 h, 30 min and 30 s; hours are not capped at 24.
    final long hours = millisUntilFinished / (1000 * 60 * 60);
    final long minutes = ((millisUntilFinished / (1000 * 60)) % 60);
    final long seconds = ((millisUntilFinished / 1000) % 60);
    onTick(hours, minutes, seconds);
  }

  public abstract void onTick(long hours, long minutes, long seconds);
}
