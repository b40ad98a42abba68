/*
 * Calls a push-read URL on a background thread, given as the first argument, after adding an HTTP
 * prefix if it lacks one; any failure is logged and never reaches the caller.
 */
package se.elderel.android.push;

import android.os.AsyncTask;
import android.util.Log;

import se.elderel.android.networking.HttpHelper;

public class ConfirmPushReadAsyncTask extends AsyncTask<String, Void, Void> {

	private static final String TAG = ConfirmPushReadAsyncTask.class.getSimpleName();

	@Override
	protected Void doInBackground(String... args) {
		try {
			// With no arguments this throws, and the catch below logs it like any other failure.
			String pushReadUrl = args[0];

			HttpHelper httpHelper = new HttpHelper();

			pushReadUrl = HttpHelper.addHttpIfMissing(pushReadUrl);

			Log.e(TAG, "Push opened, calling pushReadUrl: "+pushReadUrl);

			httpHelper.getDataVoid(pushReadUrl);
		} catch (Exception e) {
			Log.e(TAG, "Error calling pushReadUrl", e);
		}

        return null;
	}

}
