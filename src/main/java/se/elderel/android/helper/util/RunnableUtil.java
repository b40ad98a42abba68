/*
 * Runs a task once after a delay on the calling thread's looper.
 */
package se.elderel.android.helper.util;

import android.os.Handler;

public class RunnableUtil {

	public static void runAfter(Runnable runnable, long millisecondsDelay) {
		new Handler().postDelayed(runnable, millisecondsDelay);
	}

}
