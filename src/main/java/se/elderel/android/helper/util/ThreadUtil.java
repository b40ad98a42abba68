/*
 * Posts delayed work on the calling thread's looper. waitWhile polls a listener's condition every
 * 100 ms and calls after() once the condition turns false.
 */
package se.elderel.android.helper.util;

import android.os.Handler;

public class ThreadUtil {

	public static void postDelayed(int delay, Runnable runnable) {
		new Handler().postDelayed(runnable, delay);
	}

	/**
	 * The first check runs one interval later, so after() never fires sooner than 100 ms. A null
	 * listener does nothing.
	 */
	public static void waitWhile(final WaitRunnableListener waitRunnableListener) {
		if (waitRunnableListener == null) {
			return;
		}
		final Handler handler = new Handler();

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (waitRunnableListener.condition()) {
					// Re-posting this same runnable keeps polling for as long as the condition
					// stays true.
					handler.postDelayed(this, WAIT_RUNNABLE_INTERVAL_MS);
				} else {
					waitRunnableListener.after();
				}
			}
		}, WAIT_RUNNABLE_INTERVAL_MS);
	}

	private static final int WAIT_RUNNABLE_INTERVAL_MS = 100;

	public interface WaitRunnableListener {
		boolean condition();
		void after();
	}
}
