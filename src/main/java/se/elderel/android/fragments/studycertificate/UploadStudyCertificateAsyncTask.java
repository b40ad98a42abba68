/*
 * Posts files together with a person number, email and source as multipart data on a background
 * thread, then reports the JSON reply to a listener on the main thread. The background step
 * catches any exception and returns null instead. The main-thread step sends null or unreadable
 * replies to onError, a reply whose status is "success" to onSuccess, and any other status to
 * onFail. The listener must be non-null, because every outcome calls it.
 */
package se.elderel.android.fragments.studycertificate;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.PersonNumber;
import se.elderel.android.interfaces.UploadStudyCertificateListener;
import se.elderel.android.networking.HttpHelper;

public class UploadStudyCertificateAsyncTask extends AsyncTask<Void, Void, JSONObject> {

    final String personNumber;
    final String email;
    final File[] files;
    private final static String TAG = UploadStudyCertificateAsyncTask.class.getSimpleName();
    private final HttpHelper httpHelper = new HttpHelper ();
    private final String source;
    private final UploadStudyCertificateListener uploadStudyCertificateListener;

    public UploadStudyCertificateAsyncTask(final String personNumber, final String email,
                                           final File[] files, final String source,
                                           final UploadStudyCertificateListener uploadStudyCertificateListener) {

        // The number is completed through PersonNumber at construction, so the request carries the
        // completed form rather than the caller's raw input.
        this.personNumber = PersonNumber.completePersonNumber(personNumber);
        this.email = email;
        this.files = files;
        this.source = source;
        this.uploadStudyCertificateListener = uploadStudyCertificateListener;
    }

    @Override
    protected JSONObject doInBackground(final Void... voids) {

        try {
            final String url = APIEndPoints.getUploadCertificateUrl();
            return httpHelper.postMultiPartFileData(url, source, personNumber, email, files);
        } catch (Exception e) {
            Log.e(TAG, "Error posting to UploadCertificate", e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(final JSONObject jsonObject) {

        if (jsonObject != null) {
            try {
                // getString throws when "status" is missing, which lands in the catch below and
                // gives onError; the comparison is case-sensitive.
                if (jsonObject.getString("status").equals("success")) {
                    uploadStudyCertificateListener.onSuccess(jsonObject);
                } else {
                    uploadStudyCertificateListener.onFail(jsonObject);
                }
            } catch (Exception e) {
                uploadStudyCertificateListener.onError();
            }
        } else {
            uploadStudyCertificateListener.onError();
        }

        super.onPostExecute(jsonObject);
    }
}
