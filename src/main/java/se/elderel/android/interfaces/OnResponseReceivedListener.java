package se.elderel.android.interfaces;

import org.json.JSONObject;

public interface OnResponseReceivedListener {
	/*
	 * Callback for request with a JSONObject response
	 */
	void onResponseReceived(final JSONObject json);
}
