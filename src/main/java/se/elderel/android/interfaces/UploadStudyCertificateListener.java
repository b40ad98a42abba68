/*
 * Upload outcome callbacks: an error without data, or success or failure each with a JSON body.
 */
package se.elderel.android.interfaces;

import org.json.JSONObject;

public interface UploadStudyCertificateListener {
	void onError();
	void onSuccess(JSONObject json);
	void onFail(JSONObject json);
}
