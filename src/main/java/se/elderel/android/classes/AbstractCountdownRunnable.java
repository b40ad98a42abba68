/*
 * Counts down on an Android Handler. Each run lowers the remaining count, reports it through tick
 * and reposts itself after the interval, until finished is called. The caller posts the first run.
 */
package se.elderel.android.classes;

import android.os.Handler;

public abstract class AbstractCountdownRunnable implements Runnable {

    private static final int DEFAULT_TICK_MS = 1000;

    private final Handler handler;
    private final int interval;
    private int currentTime;

    public AbstractCountdownRunnable(Handler handler, int secondsCountdownTime) {
        this(handler, secondsCountdownTime, DEFAULT_TICK_MS);
    }

    public AbstractCountdownRunnable(Handler handler, int countdownTime, int interval) {
        this.handler = handler;
        this.currentTime = countdownTime;
        this.interval = interval;
    }

    /**
     * Starting from 3, the runs give tick(2), tick(1) and tick(0), and the fourth run calls
     * finished; a start of 0 or less finishes at once. removeCallbacksAndMessages(null) drops
     * every pending callback on the shared handler, not just this one.
     */
    @Override
    public void run() {
        if (currentTime > 0) {
            decrement();
            tick(currentTime);
            handler.postDelayed(this, interval);
        } else {
            handler.removeCallbacksAndMessages(null);
            finished();
        }
    }

    public abstract void tick(int currentTime);

    public abstract void finished();

    public void decrement() {
        currentTime--;
    }
}
